/*
 * A reply bean extending GsonBaseBean whose resultData is a list of recently practised pieces.
 * Each entry holds a music id and name, a library id and name, and a trial flag.
 */
package ysgq.yuehyf.com.communication.entry.practice;

import java.util.List;

public class RecentPracticeBean extends ysgq.yuehyf.com.communication.bean.GsonBaseBean {

    /**
     * The list stays null until setResultData runs, so check it before iterating.
     */
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    /**
     * Declared static so it can be created without an instance of the outer bean. Each entry only
     * stores its own fields.
     */
    public static class ResultDataBean {

        private String musicId;
        private String musicName;
        private String musicLibraryId;
        private String libraryName;
        /**
         * trial is false until setTrial runs.
         */
        private boolean trial;

        public String getMusicId() {
            return musicId;
        }

        public void setMusicId(String musicId) {
            this.musicId = musicId;
        }

        public String getMusicName() {
            return musicName;
        }

        public void setMusicName(String musicName) {
            this.musicName = musicName;
        }

        public String getMusicLibraryId() {
            return musicLibraryId;
        }

        public void setMusicLibraryId(String musicLibraryId) {
            this.musicLibraryId = musicLibraryId;
        }

        public String getLibraryName() {
            return libraryName;
        }

        public void setLibraryName(String libraryName) {
            this.libraryName = libraryName;
        }

        public boolean isTrial() {
            return trial;
        }

        public void setTrial(boolean trial) {
            this.trial = trial;
        }
    }
}
