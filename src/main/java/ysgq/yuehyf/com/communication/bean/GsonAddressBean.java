/*
 * A reply whose resultData carries a host address as ip and port strings, in addition to the reply
 * code and message it inherits from GsonBaseBean.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonAddressBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        private String ip;
        /**
         * port is a String, so a caller that needs a number must parse it and handle a null or
         * non-numeric value.
         */
        private String port;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }
    }
}
