/*
 * Carries a roomToken and uuid pair as resultData on top of the GsonBaseBean fields.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonWhiteBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Both values are plain strings taken as given; they arrive as a pair in one reply, and
     * nothing here checks that either is present.
     */
    public static class ResultDataBean {

        private String roomToken;
        private String uuid;

        public String getRoomToken() {
            return roomToken;
        }

        public void setRoomToken(String roomToken) {
            this.roomToken = roomToken;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
