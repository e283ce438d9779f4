/*
 * A reply bean extending GsonBaseBean whose resultData is typed as plain Object, so callers must
 * check and cast it before use.
 */
package ysgq.yuehyf.com.communication.entry.practice;

public class DecompositionPracticeBean extends ysgq.yuehyf.com.communication.bean.GsonBaseBean {

    private Object resultData;

    public Object getResultData() {
        return resultData;
    }

    public void setResultData(Object resultData) {
        this.resultData = resultData;
    }
}
