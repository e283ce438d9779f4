/*
 * Lists server entries in resultData, each a Data record holding one serviceUrl string, beside the
 * GsonBaseBean fields.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

public class GsonServerListBean extends GsonBaseBean {

    private List<Data> resultData;

    public List<Data> getResultData() {
        return resultData;
    }

    public void setResultData(List<Data> resultData) {
        this.resultData = resultData;
    }

    /**
     * Only serviceUrl is kept; it is not parsed or checked as a URL.
     */
    public static class Data {

        private String serviceUrl;

        public String getServiceUrl() {
            return serviceUrl;
        }

        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }
    }
}
