/*
 * Carries one PianoTaskBean as resultData, unlike the course-id variant's list; it is null until
 * set and returned as the same instance.
 */
package ysgq.yuehyf.com.communication.bean;

import ysgq.yuehyf.com.communication.entry.PianoTaskBean;

public class GsonGetPianoTaskByMusicIdBean extends GsonBaseBean {

    private PianoTaskBean resultData;

    public PianoTaskBean getResultData() {
        return resultData;
    }

    public void setResultData(PianoTaskBean resultData) {
        this.resultData = resultData;
    }

}
