/*
 * A reply bean extending GsonBaseBean that carries one int status inside a nested resultData.
 * resultData stays null until set, so check it before reading status.
 */
package ysgq.yuehyf.com.communication.entry.practice;

public class MusicAuthBean extends ysgq.yuehyf.com.communication.bean.GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
