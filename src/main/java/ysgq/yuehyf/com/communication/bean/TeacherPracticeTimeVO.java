/*
 * Wraps one ResultDataBean, which holds an int duration and two lists of
 * TeacherPracticeTimeStudentSortVO, attentionLists and otherLists. Each list element extends
 * OtmStudentInfosBean with its own duration, color and rewardAmount ints, so a student's inherited
 * fields and these three numbers travel together.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.OtmStudentInfosBean;

public class TeacherPracticeTimeVO extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        /**
         * Separate from the per-student durations in the lists; nothing here sums them into this
         * value.
         */
        private int duration;
        private List<TeacherPracticeTimeStudentSortVO> attentionLists;
        /**
         * Either list may be null independently of the other, so callers need to check each one
         * before iterating.
         */
        private List<TeacherPracticeTimeStudentSortVO> otherLists;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public List<TeacherPracticeTimeStudentSortVO> getAttentionLists() {
            return attentionLists;
        }

        public void setAttentionLists(List<TeacherPracticeTimeStudentSortVO> attentionLists) {
            this.attentionLists = attentionLists;
        }

        public List<TeacherPracticeTimeStudentSortVO> getOtherLists() {
            return otherLists;
        }

        public void setOtherLists(List<TeacherPracticeTimeStudentSortVO> otherLists) {
            this.otherLists = otherLists;
        }
    }

    /**
     * Adds three int fields to OtmStudentInfosBean; each reads 0 when never set.
     */
    public static class TeacherPracticeTimeStudentSortVO extends OtmStudentInfosBean {

        private int duration;
        private int color;
        private int rewardAmount;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
        }
    }
}
