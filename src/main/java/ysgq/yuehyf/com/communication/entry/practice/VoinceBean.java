/*
 * A reply bean extending GsonBaseBean whose resultData lists entries. Each entry pairs an id and
 * an int codeValue with a voicePath string.
 */
package ysgq.yuehyf.com.communication.entry.practice;

import java.util.List;

public class VoinceBean extends ysgq.yuehyf.com.communication.bean.GsonBaseBean {

    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        private String id;
        /**
         * codeValue is an int and reads 0 when never set, so a real 0 looks the same as a value
         * that was never set.
         */
        private int codeValue;
        private String voicePath;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(int codeValue) {
            this.codeValue = codeValue;
        }

        public String getVoicePath() {
            return voicePath;
        }

        public void setVoicePath(String voicePath) {
            this.voicePath = voicePath;
        }
    }
}
