/*
 * Room entity for table_user_work that holds one recorded work: its local file name, save time,
 * name and description, owner id, media and image URLs, and its publishing identifiers. Room reads
 * and writes the private fields through the getter and setter pairs, so every stored column needs
 * both. Fields without @ColumnInfo are stored under their own field names. Serializable lets a
 * whole row be carried in a Bundle or an Intent extra.
 */
package com.melveren.pianoclass_tearcher.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A recorded work kept on the device until it is published.
 */
@Entity(tableName = "table_user_work")
public class WorkDB implements Serializable {
    /**
     * This is a boxed Integer so that a new row can leave it null, and a null key tells Room to
     * generate one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer _id;

    @ColumnInfo(name = "file_name")
    private String fileName;
    private String saveTime;
    @ColumnInfo(name = "work_name")
    private String workName;
    @ColumnInfo(name = "work_dsc")
    private String workDesc;
    /**
     * The owner id is stored as text, not as a number.
     */
    @ColumnInfo(name = "user_id")
    private String userid;
    @ColumnInfo(name = "url_mp4")
    private String urlMp4;
    @ColumnInfo(name = "url_mid")
    private String urlMid;
    private String type;
    private String workId;
    private String pinaoId;
    private String groupName;
    @ColumnInfo(name = "url_img")
    private String urlImg;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUrlMp4() {
        return urlMp4;
    }

    public void setUrlMp4(String urlMp4) {
        this.urlMp4 = urlMp4;
    }

    public String getUrlMid() {
        return urlMid;
    }

    public void setUrlMid(String urlMid) {
        this.urlMid = urlMid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getPinaoId() {
        return pinaoId;
    }

    public void setPinaoId(String pinaoId) {
        this.pinaoId = pinaoId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }
}
