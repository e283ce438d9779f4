/*
 * Carries resultData as a list of PianoTaskBean, while GsonGetPianoTaskByMusicIdBean holds a
 * single PianoTaskBean instead of a list.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.PianoTaskBean;

public class GsonGetPianoTaskByCourseIdBean extends GsonBaseBean{

    private List<PianoTaskBean> resultData;

    public List<PianoTaskBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<PianoTaskBean> resultData) {
        this.resultData = resultData;
    }


}
