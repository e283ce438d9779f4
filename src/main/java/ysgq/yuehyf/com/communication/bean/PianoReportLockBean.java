/*
 * Carries a lock decision as resultData: an int lock flag and a phone number string, over the
 * GsonBaseBean fields.
 */
package ysgq.yuehyf.com.communication.bean;

public class PianoReportLockBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        /** 1 when the piano must be locked. */
        private int isLock;
        /** Service phone shown on the lock screen. */
        private String phoneNumber;

        /**
         * Returns the raw int rather than a boolean; test it against 1, and note that an absent
         * value reads 0.
         */
        public int isLock() {
            return isLock;
        }

        public void setIsLock(int isLock) {
            this.isLock = isLock;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
