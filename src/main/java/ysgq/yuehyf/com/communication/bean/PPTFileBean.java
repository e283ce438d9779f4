/*
 * Carries one fileId string as resultData over the GsonBaseBean fields.
 */
package ysgq.yuehyf.com.communication.bean;

public class PPTFileBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * A single-field record; fileId is null if the reply leaves it out, and resultData itself may
     * also be null.
     */
    public static class ResultDataBean {

        private String fileId;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }
    }
}
