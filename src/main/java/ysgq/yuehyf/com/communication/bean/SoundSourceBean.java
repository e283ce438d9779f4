/*
 * Extends GsonBaseBean with a list of ResultDataBean entries. Each entry carries a url together
 * with md5, size, musicId and musicLibraryId, all stored and returned as plain strings.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

public class SoundSourceBean extends GsonBaseBean {

    /**
     * Stays null until set; nothing here fills in an empty list.
     */
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        private String md5;
        private String musicId;
        private String musicLibraryId;
        /**
         * Kept as a String, so any numeric use needs parsing by the caller.
         */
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
