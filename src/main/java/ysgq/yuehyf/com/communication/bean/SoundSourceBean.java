package ysgq.yuehyf.com.communication.bean;

public class SoundSourceBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        private String md5;
        private String musicId;
        private String musicLibraryId;
        private String musiclibraryId;
        private String size;
        private String url;

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getMusicId() {
            return musicId;
        }

        public void setMusicId(String musicId) {
            this.musicId = musicId;
        }

        public String getMusicLibraryId() {
            return musicLibraryId;
        }

        public void setMusicLibraryId(String musicLibraryId) {
            this.musicLibraryId = musicLibraryId;
        }

        public String getMusiclibraryId() {
            return musiclibraryId;
        }

        public void setMusiclibraryId(String musiclibraryId) {
            this.musiclibraryId = musiclibraryId;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
