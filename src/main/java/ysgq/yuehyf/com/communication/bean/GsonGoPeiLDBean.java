/*
 * Extends GsonBaseBean with a single PeiLianDanBean as resultData, stored and returned by
 * reference and null until set.
 */
package ysgq.yuehyf.com.communication.bean;

import ysgq.yuehyf.com.communication.entry.PeiLianDanBean;

public class GsonGoPeiLDBean extends GsonBaseBean{

    private PeiLianDanBean resultData;


    public PeiLianDanBean getResultData() {
        return resultData;
    }

    public void setResultData(PeiLianDanBean resultData) {
        this.resultData = resultData;
    }


}
