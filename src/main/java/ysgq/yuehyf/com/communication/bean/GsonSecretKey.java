/*
 * Types resultData as a bare Object; readers must check its runtime type before casting.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonSecretKey extends GsonBaseBean {

    private Object resultData;

    public Object getResultData() {
        return resultData;
    }

    public void setResultData(Object resultData) {
        this.resultData = resultData;
    }
}
