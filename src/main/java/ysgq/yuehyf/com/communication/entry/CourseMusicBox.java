/*
 * Serializable bundle of several string ids, a name, two cover strings, an int fromMainCourse and
 * a list of MusicListBean pages. Each field is exposed unchanged through a getter and setter pair,
 * with no checks or derived values.
 */
package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;
import java.util.List;

/**
 * Every field must be serializable too. MusicListBean is, and the List stored here must be a
 * serializable implementation for writing to succeed.
 */
public class CourseMusicBox implements Serializable {

    private String eduCourseMusicId;
    private String eduCourseMusicName;
    private String courseId;
    private String lastCourseId;
    private String musicId;
    private String cover;
    /**
     * An int, not a boolean, that reads 0 when never set.
     */
    private int fromMainCourse;
    /**
     * Pages compare by their cover strings, as in MusicListBean.equals, so contains or remove on
     * this list match by image rather than by id.
     */
    private List<MusicListBean> musicList;
    private String miniCover;
    private String courseWareId;
    private String textbookCourseId;
    /**
     * Note the lower-case l. EduMusicchapterServiceBean uses the same spelling, while the entries
     * of SoundSourceBean use musicLibraryId.
     */
    private String musiclibraryId;

    public String getEduCourseMusicId() {
        return eduCourseMusicId;
    }

    public void setEduCourseMusicId(String eduCourseMusicId) {
        this.eduCourseMusicId = eduCourseMusicId;
    }

    public String getEduCourseMusicName() {
        return eduCourseMusicName;
    }

    public void setEduCourseMusicName(String eduCourseMusicName) {
        this.eduCourseMusicName = eduCourseMusicName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getLastCourseId() {
        return lastCourseId;
    }

    public void setLastCourseId(String lastCourseId) {
        this.lastCourseId = lastCourseId;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getFromMainCourse() {
        return fromMainCourse;
    }

    public void setFromMainCourse(int fromMainCourse) {
        this.fromMainCourse = fromMainCourse;
    }

    public List<MusicListBean> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<MusicListBean> musicList) {
        this.musicList = musicList;
    }

    public String getMiniCover() {
        return miniCover;
    }

    public void setMiniCover(String miniCover) {
        this.miniCover = miniCover;
    }

    public String getCourseWareId() {
        return courseWareId;
    }

    public void setCourseWareId(String courseWareId) {
        this.courseWareId = courseWareId;
    }

    public String getTextbookCourseId() {
        return textbookCourseId;
    }

    public void setTextbookCourseId(String textbookCourseId) {
        this.textbookCourseId = textbookCourseId;
    }

    public String getMusiclibraryId() {
        return musiclibraryId;
    }

    public void setMusiclibraryId(String musiclibraryId) {
        this.musiclibraryId = musiclibraryId;
    }
}
