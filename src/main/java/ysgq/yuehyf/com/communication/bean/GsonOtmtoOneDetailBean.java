/*
 * Extends GsonBaseBean with a single OtmStudentDetailInfosBean as resultData, null until set and
 * returned as the same instance.
 */
package ysgq.yuehyf.com.communication.bean;

import ysgq.yuehyf.com.communication.entry.OtmStudentDetailInfosBean;

public class GsonOtmtoOneDetailBean extends GsonBaseBean{

    private OtmStudentDetailInfosBean resultData;

    public OtmStudentDetailInfosBean getResultData() {
        return resultData;
    }

    public void setResultData(OtmStudentDetailInfosBean resultData) {
        this.resultData = resultData;
    }


}
