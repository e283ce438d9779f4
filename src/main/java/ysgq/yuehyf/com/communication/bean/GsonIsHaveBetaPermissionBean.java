/*
 * Answers whether beta access is granted: resultData has a boolean flag plus remark, url, version
 * and md5 strings, on top of the GsonBaseBean fields.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonIsHaveBetaPermissionBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        /**
         * A primitive boolean, so it reads false when the reply omits it.
         */
        private boolean isHaveBeta;
        private String remark;
        private String url;

        private String version;
        private String md5;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        /**
         * The accessor is named isIsHaveBeta, built from the field name; callers must use that
         * name as written.
         */
        public boolean isIsHaveBeta() {
            return isHaveBeta;
        }

        public void setIsHaveBeta(boolean isHaveBeta) {
            this.isHaveBeta = isHaveBeta;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
