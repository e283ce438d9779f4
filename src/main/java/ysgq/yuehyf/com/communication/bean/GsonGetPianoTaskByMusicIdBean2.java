/*
 * Carries one PianoTaskBean2 as the reply payload in resultData, on top of the fields inherited
 * from GsonBaseBean; it is null until set.
 */
package ysgq.yuehyf.com.communication.bean;

import ysgq.yuehyf.com.communication.entry.PianoTaskBean2;

public class GsonGetPianoTaskByMusicIdBean2 extends GsonBaseBean {

    private PianoTaskBean2 resultData;

    public PianoTaskBean2 getResultData() {
        return resultData;
    }

    public void setResultData(PianoTaskBean2 resultData) {
        this.resultData = resultData;
    }
}
