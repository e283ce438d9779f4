/*
 * Holds the detail loaded for a one-to-one lesson: a piano flag, the last course comment and main
 * course id, whiteId and whiteRoomToken, and a two-level music list. Each MusicListBeanX links a
 * course to one of its media library entries and nests its own list of MusicListBean items, which
 * carry only covers. The outer and inner lists are both called musicList but hold different
 * element types.
 */
package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 1V1的信息获取
 */
public class OtmStudentDetailInfosBean implements Serializable {

    /**
     * Defaults to false, so an instance never given a value reports a non-piano lesson through
     * isIsPiano().
     */
    private boolean isPiano;
    private String lastCourseComment;
    private String lastMainCourseId;
    private String whiteId;
    private String whiteRoomToken;
    /**
     * Null until set. Each element carries its own nested musicList, so reaching every cover takes
     * two loops and a null check at each level.
     */
    private List<MusicListBeanX> musicList;

    public boolean isIsPiano() {
        return isPiano;
    }

    public void setIsPiano(boolean isPiano) {
        this.isPiano = isPiano;
    }

    public String getLastCourseComment() {
        return lastCourseComment;
    }

    public void setLastCourseComment(String lastCourseComment) {
        this.lastCourseComment = lastCourseComment;
    }

    public String getLastMainCourseId() {
        return lastMainCourseId;
    }

    public void setLastMainCourseId(String lastMainCourseId) {
        this.lastMainCourseId = lastMainCourseId;
    }

    public String getWhiteId() {
        return whiteId;
    }

    public void setWhiteId(String whiteId) {
        this.whiteId = whiteId;
    }

    public String getWhiteRoomToken() {
        return whiteRoomToken;
    }

    public void setWhiteRoomToken(String whiteRoomToken) {
        this.whiteRoomToken = whiteRoomToken;
    }

    public List<MusicListBeanX> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<MusicListBeanX> musicList) {
        this.musicList = musicList;
    }

    /**
     * Static nested, so it needs no outer instance; its fields are only stored and returned.
     */
    public static class MusicListBeanX {
        /**
         * 课程id
         */
        private String courseId;
        /**
         * 课程影音库id
         */
        private String courseMusicId;
        /**
         * 影音库名称
         */
        private String eduCourseMusicName;
        private String musicId;
        /**
         * This miniCover belongs to the media library entry itself, separate from the miniCover on
         * each nested MusicListBean.
         */
        private String miniCover;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseMusicId() {
            return courseMusicId;
        }

        public void setCourseMusicId(String courseMusicId) {
            this.courseMusicId = courseMusicId;
        }

        public String getEduCourseMusicName() {
            return eduCourseMusicName;
        }

        public void setEduCourseMusicName(String eduCourseMusicName) {
            this.eduCourseMusicName = eduCourseMusicName;
        }

        public String getMiniCover() {
            return miniCover;
        }

        public void setMiniCover(String miniCover) {
            this.miniCover = miniCover;
        }

        public String getMusicId() {
            return musicId;
        }

        public void setMusicId(String musicId) {
            this.musicId = musicId;
        }

        /**
         * 影音库 对应的 歌曲db
         */
        private List<MusicListBean> musicList;

        /**
         * Returns this entry's inner list, not the outer list from
         * OtmStudentDetailInfosBean.getMusicList(), even though both methods share a name.
         */
        public List<MusicListBean> getMusicList() {
            return musicList;
        }

        public void setMusicList(List<MusicListBean> musicList) {
            this.musicList = musicList;
        }

        /**
         * Holds only cover and miniCover for one item of the inner list; both stay null until set.
         */
        public static class MusicListBean {

            private String cover;
            private String miniCover;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getMiniCover() {
                return miniCover;
            }

            public void setMiniCover(String miniCover) {
                this.miniCover = miniCover;
            }
        }
    }
}
