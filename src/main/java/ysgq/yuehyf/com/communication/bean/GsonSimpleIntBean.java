/*
 * Carries a single int as resultData; it reads 0 when absent, the same as a real 0.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonSimpleIntBean extends GsonBaseBean {

    private int resultData;

    public int getResultData() {
        return resultData;
    }

    public void setResultData(int resultData) {
        this.resultData = resultData;
    }
}
