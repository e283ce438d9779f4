/*
 * Room entity for table_jifei, where each instance is one row and SQLite fills in _id when it is
 * left null on insert. The DAO builds instances with the no-argument constructor and setters when
 * it reads rows. The two-argument constructor builds a row to insert without an id.
 */
package com.melveren.pianoclass_tearcher.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "table_jifei")
public class ClassFeeBean {

    @PrimaryKey(autoGenerate = true)
    private Integer _id;

    private String arecord;

    //计费上报是否成功
    private Integer issuccess;


    public ClassFeeBean() {
    }

    public ClassFeeBean(String arecord, Integer issuccess) {
        this.arecord = arecord;
        this.issuccess = issuccess;
    }

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public String getArecord() {
        return arecord;
    }

    public void setArecord(String arecord) {
        this.arecord = arecord;
    }

    public Integer getIssuccess() {
        return issuccess;
    }

    public void setIssuccess(Integer issuccess) {
        this.issuccess = issuccess;
    }
}
