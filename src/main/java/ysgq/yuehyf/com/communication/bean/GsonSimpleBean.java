/*
 * Carries a single String as resultData over the GsonBaseBean fields; it is null when absent.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonSimpleBean extends GsonBaseBean {

    private String resultData;

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }
}
