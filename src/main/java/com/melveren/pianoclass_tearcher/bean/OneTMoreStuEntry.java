/*
 * Wraps one student's server record with per-lesson state kept on the client: hand raised, online
 * status, the time MIDI has been disconnected, and optional extra details. Most name and ID
 * getters read straight from studentbaseinfo, so a null record passed to the constructor fails on
 * the first such call.
 */
package com.melveren.pianoclass_tearcher.bean;

import android.text.TextUtils;

import com.tencent.smtt.utils.Md5Utils;

import ysgq.yuehyf.com.communication.entry.NOtmStudentInfosBean;
import ysgq.yuehyf.com.communication.entry.OtmStudentDetailInfosBean;

public class OneTMoreStuEntry {
    NOtmStudentInfosBean studentbaseinfo;//服务器数据
    boolean hand;//举手
    boolean online;//在线状态
    int nomiditime=0;//断midi时间
    OtmStudentDetailInfosBean stuextrinfo;
    String md5id = "";
    public OneTMoreStuEntry(NOtmStudentInfosBean studentbaseinfo) {
        this.studentbaseinfo = studentbaseinfo;
    }

    public void setStuextrinfo(OtmStudentDetailInfosBean stuextrinfo) {
        this.stuextrinfo = stuextrinfo;
    }

    public NOtmStudentInfosBean getStudentbaseinfo() {
        return studentbaseinfo;
    }

    public void setStudentbaseinfo(NOtmStudentInfosBean studentbaseinfo) {
        this.studentbaseinfo = studentbaseinfo;
    }

    public boolean isHand() {
        return hand;
    }
    public void setHand(boolean hand) {
        this.hand = hand;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setNoMidiTime(int noMidiTime) {
        this.nomiditime = noMidiTime;
    }
    public String getStudentUserId(){return studentbaseinfo.getStudentUserId();}
    public String getStudentName(){return studentbaseinfo.getStudentName();}
    public String getHeadPic(){return studentbaseinfo.getHeadPic();}
    public int getNoMidiTime(){return nomiditime;}
    public int getStudentIsLeave(){return studentbaseinfo.getStudentIsLeave();}
    /**
     * The hash is computed on the first call and cached in md5id. Later calls return the cached
     * value even if a different parentid is passed, and setStudentbaseinfo does not clear it.
     */
    public String getSonCourseId(String parentid){// 子课程ID规则 = md5(学生ID+大课课程ID)
        if(TextUtils.isEmpty(md5id)) {
            md5id = Md5Utils.getMD5(studentbaseinfo.getStudentUserId() + parentid);
            return md5id;
        }else return md5id;
    }
    /**
     * Returns an empty string until setStuextrinfo has supplied a non-null extra record.
     */
    public String getLastCourseComment(){
        if(stuextrinfo!=null){
            return stuextrinfo.getLastCourseComment();
        }else return "";
    }
}
