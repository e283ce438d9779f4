/*
 * A reply whose resultData is a list of MusicListBean entries. getResultData returns the stored
 * list itself, not a copy.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.MusicListBean;

public class GsonGetMusicBoxDetailBean extends GsonBaseBean {

    private List<MusicListBean> resultData;

    public List<MusicListBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<MusicListBean> resultData) {
        this.resultData = resultData;
    }
}
