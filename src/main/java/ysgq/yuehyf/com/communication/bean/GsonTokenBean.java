/*
 * Bundles token fields: resultData holds a general token and three groups for image, midi and
 * video, each with a path, a token and a visit URL, over the GsonBaseBean fields. The three groups
 * repeat the same three-field pattern, which GsonTokenUSER_img and GsonTokensBean use with a
 * single group.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonTokenBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * All ten fields are strings and independent; a reply may fill some groups and leave the
     * others null.
     */
    public static class ResultDataBean {

        /**
         * Separate from the per-group tokens; nothing here ties it to any group.
         */
        private String token;
        /**
         * Image group: imagePath, imageToken and imageVisitUrl share the image prefix and form one
         * set.
         */
        private String imagePath;
        private String imageToken;
        private String imageVisitUrl;
        /**
         * Midi group, with the same three-part shape as the image group.
         */
        private String midiPath;
        private String midiToken;
        private String midiVisitUrl;
        /**
         * Video group, again path, token and visit URL.
         */
        private String videoPath;
        private String videoToken;
        private String videoVisitUrl;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImageToken() {
            return imageToken;
        }

        public void setImageToken(String imageToken) {
            this.imageToken = imageToken;
        }

        public String getImageVisitUrl() {
            return imageVisitUrl;
        }

        public void setImageVisitUrl(String imageVisitUrl) {
            this.imageVisitUrl = imageVisitUrl;
        }

        public String getMidiPath() {
            return midiPath;
        }

        public void setMidiPath(String midiPath) {
            this.midiPath = midiPath;
        }

        public String getMidiToken() {
            return midiToken;
        }

        public void setMidiToken(String midiToken) {
            this.midiToken = midiToken;
        }

        public String getMidiVisitUrl() {
            return midiVisitUrl;
        }

        public void setMidiVisitUrl(String midiVisitUrl) {
            this.midiVisitUrl = midiVisitUrl;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getVideoToken() {
            return videoToken;
        }

        public void setVideoToken(String videoToken) {
            this.videoToken = videoToken;
        }

        public String getVideoVisitUrl() {
            return videoVisitUrl;
        }

        public void setVideoVisitUrl(String videoVisitUrl) {
            this.videoVisitUrl = videoVisitUrl;
        }
    }
}
