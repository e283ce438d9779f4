/*
 * Extends GsonBaseBean with resultData as a list of MusicListInfo entries, stored and returned by
 * reference and null until set.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicListInfo;

public class GsonGetMyMusiclibraryDetailBean extends GsonBaseBean{

    private List<MusicListInfo> resultData;

    public List<MusicListInfo> getResultData() {
        return resultData;
    }

    public void setResultData(List<MusicListInfo> resultData) {
        this.resultData = resultData;
    }

}
