/*
 * Describes an H5 version reply: resultData holds an int version, a url and an md5 string over the
 * GsonBaseBean fields.
 */
package ysgq.yuehyf.com.communication.bean;

public class H5VersionBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        /**
         * An int, unlike the String versionNum in GsonGetVersionBean, so it compares numerically
         * and reads 0 if absent, below any positive version.
         */
        private int version;
        private String url;
        private String md5;

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }
    }
}
