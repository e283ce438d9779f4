/*
 * Describes one library entry whose id and name may be filled under either of two fields:
 * libraryId or id, libraryName or name. getLibraryId and getLibraryName return the first of each
 * pair when it is non-empty and fall back to the second otherwise, so callers see one id and one
 * name whichever shape was filled. The remaining fields are plain stored values.
 */
package ysgq.yuehyf.com.communication.entry;

import android.text.TextUtils;

public class LibraryListBean {
    private String  isSmart;
    private String  libraryShowType;
    private boolean isContainsMusic;
    /**
     * Starts at -1, so getType() returns -1 until setType is called or the field is filled from
     * outside; callers can tell an unset type from 0.
     */
    private int type = -1;
        private String  libraryId;
        private String  cover;
        private String  libraryName;
        private String  author;
        private String  amount;
        private String  isChapter;
        private String  minCover;
        /**
         * id and name have no accessors of their own; they are read only as fallbacks in
         * getLibraryId and getLibraryName.
         */
        private String  id;
        private String  name;

        public String getLibraryShowType() {
            return libraryShowType;
        }

        public void setLibraryShowType(String libraryShowType) {
            this.libraryShowType = libraryShowType;
        }

        public boolean isContainsMusic() {
            return isContainsMusic;
        }

        public void setContainsMusic(boolean containsMusic) {
            isContainsMusic = containsMusic;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }


    public String getLibraryId() {
        // TextUtils.isEmpty treats null and "" alike, so with libraryId "" and id "7" the result
        // is "7". If both are empty, id is returned as is, which may be null.
        return TextUtils.isEmpty(libraryId) ? id : libraryId;
    }

    public void setLibraryId(String libraryId) {
        this.libraryId = libraryId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLibraryName() {
        // Same fallback as getLibraryId: a null or empty libraryName yields name, for example
        // libraryName null and name "Scales" gives "Scales".
        return TextUtils.isEmpty(libraryName) ? name : libraryName;
    }

    public void setLibraryName(String libraryName) {
        this.libraryName = libraryName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIsChapter() {
        return isChapter;
    }

    public void setIsChapter(String isChapter) {
        this.isChapter = isChapter;
    }

    public String getMinCover() {
        return minCover;
    }

    public void setMinCover(String minCover) {
        this.minCover = minCover;
    }

    public String getIsSmart() {
            return isSmart;
        }

        public void setIsSmart(String isSmart) {
            this.isSmart = isSmart;
        }
}
