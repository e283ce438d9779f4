/*
 * Models a reply whose resultData is a list of ResultDataBean rows, each a flat record of strings
 * plus one int type, on top of the GsonBaseBean fields. Setters store references as given and
 * getters hand back the same objects, so a caller that edits the returned list changes this bean.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

public class GsonGetSchoolListBean extends GsonBaseBean {

    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    /**
     * One row of the list; each field is independent and none is checked, so any of them may be
     * null.
     */
    public static class ResultDataBean {

        private String id;
        private String name;
        private String author;
        private String amout;
        private String minCover;
        /**
         * Kept as a String rather than a boolean, so callers compare its text instead of testing a
         * flag.
         */
        private String isChapter;
        private String libraryShowType;
        /**
         * The only primitive in the row: it reads 0 when never set, which cannot be told apart
         * from a real 0.
         */
        private int type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAmout() {
            return amout;
        }

        public void setAmout(String amout) {
            this.amout = amout;
        }

        public String getMinCover() {
            return minCover;
        }

        public void setMinCover(String minCover) {
            this.minCover = minCover;
        }

        public String getIsChapter() {
            return isChapter;
        }

        public void setIsChapter(String isChapter) {
            this.isChapter = isChapter;
        }

        public String getLibraryShowType() {
            return libraryShowType;
        }

        public void setLibraryShowType(String libraryShowType) {
            this.libraryShowType = libraryShowType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
