/*
 * A draft of a form holding a class name, jianyi text, an mp3Path and a list of VideoListBean demo
 * items. isHasData reports whether anything was entered.
 */
package ysgq.yuehyf.com.communication.interceptor;

import android.text.TextUtils;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.VideoListBean;

/**
 * Unsent draft of a class-course form, kept as JSON in the preferences.
 */
public class SaveData {

    private String classname;
    private String jianyi;
    private String mp3Path;
    private List<VideoListBean> shifanList;

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getJianyi() {
        return jianyi;
    }

    public void setJianyi(String jianyi) {
        this.jianyi = jianyi;
    }

    public String getMp3Path() {
        return mp3Path;
    }

    public void setMp3Path(String mp3Path) {
        this.mp3Path = mp3Path;
    }

    public List<VideoListBean> getShifanList() {
        return shifanList;
    }

    public void setShifanList(List<VideoListBean> shifanList) {
        this.shifanList = shifanList;
    }

    /** Whether any part of the form was filled. */
    public boolean isHasData() {
        // One non-empty field is enough. Example: a draft with a single video in shifanList and no
        // text returns true, while an empty list counts for nothing.
        return !TextUtils.isEmpty(classname) || !TextUtils.isEmpty(jianyi) || !TextUtils.isEmpty(mp3Path)
                || (shifanList != null && !shifanList.isEmpty());
    }
}
