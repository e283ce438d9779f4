/*
 * Extends GsonBaseBean with a resultData payload that is a list of One2OneBean entries, stored and
 * returned by reference without copying.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.One2OneBean;

public class GsonClassStudyBean extends GsonBaseBean {

    private List<One2OneBean> resultData;

    public List<One2OneBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<One2OneBean> resultData) {
        this.resultData = resultData;
    }
}
