/*
 * Carries one token, path and visitUrl triple as resultData over the GsonBaseBean fields;
 * GsonTokensBean holds a list of the same three fields.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonTokenUSER_img extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * The three strings are independent and unchecked; any may be null, and visitUrl is not built
     * from path here.
     */
    public static class ResultDataBean {

        private String token;
        private String path;
        private String visitUrl;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getVisitUrl() {
            return visitUrl;
        }

        public void setVisitUrl(String visitUrl) {
            this.visitUrl = visitUrl;
        }
    }
}
