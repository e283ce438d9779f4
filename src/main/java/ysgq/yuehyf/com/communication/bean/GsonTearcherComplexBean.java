/*
 * Holds a response whose resultData is a bare list of StudentBean entries rather than a wrapper
 * object. The list is null until set and is returned as the same reference that was stored.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.StudentBean;

public class GsonTearcherComplexBean extends GsonBaseBean {


    private List<StudentBean> resultData;

    public List<StudentBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<StudentBean> resultData) {
        this.resultData = resultData;
    }

}
