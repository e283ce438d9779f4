/*
 * Describes one practice record: resultData holds the practice time, an audio path, a teacher
 * comment, a flower count and five score slots, each with a matching name slot, all as strings on
 * top of the GsonBaseBean fields. The slots are numbered 1 to 5 and pair by number, so scoreName3
 * labels score3; there is no list, so a sixth score would need new fields and accessors here.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonStudentPracticeBillBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Flat record; no field depends on another and none is validated.
     */
    public static class ResultDataBean {

        /**
         * A string, not a number or time type, so any arithmetic needs parsing by the caller.
         */
        private String practiceTime;
        private String audioPath;
        private String teacherComment;
        /**
         * Also a string; it must be parsed before it can be counted or compared numerically.
         */
        private String flowerNum;
        /**
         * Scores are strings, so an absent score is null rather than 0, and callers must handle
         * that before parsing; for example, score1 null with scoreName1 set leaves a label without
         * a value.
         */
        private String score1;
        private String score2;
        private String score3;
        private String score4;
        private String score5;
        /**
         * Labels for score1 to score5 in the same order; a slot with neither score nor name is
         * simply null on both sides.
         */
        private String scoreName1;
        private String scoreName2;
        private String scoreName3;
        private String scoreName4;
        private String scoreName5;

        public String getPracticeTime() {
            return practiceTime;
        }

        public void setPracticeTime(String practiceTime) {
            this.practiceTime = practiceTime;
        }

        public String getAudioPath() {
            return audioPath;
        }

        public void setAudioPath(String audioPath) {
            this.audioPath = audioPath;
        }

        public String getTeacherComment() {
            return teacherComment;
        }

        public void setTeacherComment(String teacherComment) {
            this.teacherComment = teacherComment;
        }

        public String getFlowerNum() {
            return flowerNum;
        }

        public void setFlowerNum(String flowerNum) {
            this.flowerNum = flowerNum;
        }

        public String getScore1() {
            return score1;
        }

        public void setScore1(String score1) {
            this.score1 = score1;
        }

        public String getScore2() {
            return score2;
        }

        public void setScore2(String score2) {
            this.score2 = score2;
        }

        public String getScore3() {
            return score3;
        }

        public void setScore3(String score3) {
            this.score3 = score3;
        }

        public String getScore4() {
            return score4;
        }

        public void setScore4(String score4) {
            this.score4 = score4;
        }

        public String getScore5() {
            return score5;
        }

        public void setScore5(String score5) {
            this.score5 = score5;
        }

        public String getScoreName1() {
            return scoreName1;
        }

        public void setScoreName1(String scoreName1) {
            this.scoreName1 = scoreName1;
        }

        public String getScoreName2() {
            return scoreName2;
        }

        public void setScoreName2(String scoreName2) {
            this.scoreName2 = scoreName2;
        }

        public String getScoreName3() {
            return scoreName3;
        }

        public void setScoreName3(String scoreName3) {
            this.scoreName3 = scoreName3;
        }

        public String getScoreName4() {
            return scoreName4;
        }

        public void setScoreName4(String scoreName4) {
            this.scoreName4 = scoreName4;
        }

        public String getScoreName5() {
            return scoreName5;
        }

        public void setScoreName5(String scoreName5) {
            this.scoreName5 = scoreName5;
        }
    }
}
