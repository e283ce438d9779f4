/*
 * Wraps a response whose resultData is a ResultDataBean. It carries a recording flag, a model
 * number, student identifiers, a call-display flag and five lists of music, beat and video
 * entries. The outer class only stores and returns that nested object. All reading goes through
 * plain getters and setters, which store and hand back the same references without copying.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.BeatBean;
import ysgq.yuehyf.com.communication.entry.MidiBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.VideoListBean;

public class GsonBeginClassBean extends GsonBaseBean{

    /**
     * Null until set, so callers must check it before reading the nested fields.
     */
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class ResultDataBean {

        /**
         * isRecording and model are ints, so a value that was never set reads as 0 rather than
         * null.
         */
        private int isRecording;
        private int model;
        private String studentUserId;
        private String studentId;
        /**
         * Starts false when not assigned. Its accessors are isShowCall and setShowCall; the
         * setter's parameter is named showCall while the field keeps the is prefix.
         */
        private boolean isShowCall=false;
        /**
         * Holds MidiBean entries. musicfileList holds VideoListBean entries, and musicList and
         * selfMusicList share MusicListBean.
         */
        private List<MidiBean> courseVideoList;
        private List<MusicListBean> musicList;
        private List<BeatBean> beatList;
        private List<VideoListBean> musicfileList;
        private List<MusicListBean> selfMusicList;

        public int getIsRecording() {
            return isRecording;
        }

        public void setIsRecording(int isRecording) {
            this.isRecording = isRecording;
        }

        public int getModel() {
            return model;
        }

        public void setModel(int model) {
            this.model = model;
        }

        public String getStudentUserId() {
            return studentUserId;
        }

        public void setStudentUserId(String studentUserId) {
            this.studentUserId = studentUserId;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public boolean isShowCall() {
            return isShowCall;
        }

        public void setShowCall(boolean showCall) {
            isShowCall = showCall;
        }

        /**
         * Returns the stored list itself, so edits by the caller change this bean; returns null if
         * the list was never set.
         */
        public List<MidiBean> getCourseVideoList() {
            return courseVideoList;
        }

        public void setCourseVideoList(List<MidiBean> courseVideoList) {
            this.courseVideoList = courseVideoList;
        }

        public List<MusicListBean> getMusicList() {
            return musicList;
        }

        public void setMusicList(List<MusicListBean> musicList) {
            this.musicList = musicList;
        }

        public List<BeatBean> getBeatList() {
            return beatList;
        }

        public void setBeatList(List<BeatBean> beatList) {
            this.beatList = beatList;
        }

        public List<VideoListBean> getMusicfileList() {
            return musicfileList;
        }

        public void setMusicfileList(List<VideoListBean> musicfileList) {
            this.musicfileList = musicfileList;
        }

        public List<MusicListBean> getSelfMusicList() {
            return selfMusicList;
        }

        public void setSelfMusicList(List<MusicListBean> selfMusicList) {
            this.selfMusicList = selfMusicList;
        }
    }
}
