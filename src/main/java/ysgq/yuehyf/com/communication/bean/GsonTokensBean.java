/*
 * Holds a list of path, token and visitUrl triples as resultData, the list form of the single
 * triple in GsonTokenUSER_img; the list order is whatever the reply gave.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

public class GsonTokensBean extends GsonBaseBean {

    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    /**
     * Each entry is self-contained; nothing links an entry to its position or to another entry.
     */
    public static class ResultDataBean {

        private String path;
        private String token;
        private String visitUrl;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getVisitUrl() {
            return visitUrl;
        }

        public void setVisitUrl(String visitUrl) {
            this.visitUrl = visitUrl;
        }
    }
}
