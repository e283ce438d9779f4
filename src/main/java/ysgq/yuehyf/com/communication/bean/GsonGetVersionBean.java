/*
 * Describes a version reply: resultData holds one record with a display string, a numeric order, a
 * download address, an introduction text, a force-update marker and an md5 string, added to the
 * GsonBaseBean fields. Only versionOrder is numeric, so any ordering by number has to come from
 * it; the rest are plain text.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonGetVersionBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        private String versionNum;
        /**
         * Defaults to 0 when the reply omits it, which compares below any positive order.
         */
        private int versionOrder;
        private String versionAddress;
        private String versionIntroduce;
        /**
         * A String, not a boolean, so the check is a text comparison made by the caller.
         */
        private String isForceUpdate;
        private String md5;

        public String getVersionNum() {
            return versionNum;
        }

        public void setVersionNum(String versionNum) {
            this.versionNum = versionNum;
        }

        public int getVersionOrder() {
            return versionOrder;
        }

        public void setVersionOrder(int versionOrder) {
            this.versionOrder = versionOrder;
        }

        public String getVersionAddress() {
            return versionAddress;
        }

        public void setVersionAddress(String versionAddress) {
            this.versionAddress = versionAddress;
        }

        public String getVersionIntroduce() {
            return versionIntroduce;
        }

        public void setVersionIntroduce(String versionIntroduce) {
            this.versionIntroduce = versionIntroduce;
        }

        public String getIsForceUpdate() {
            return isForceUpdate;
        }

        public void setIsForceUpdate(String isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }
    }
}
