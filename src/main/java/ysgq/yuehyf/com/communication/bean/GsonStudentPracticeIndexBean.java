/*
 * Holds a student's practice summary: a single ResultDataBean with course ids, practice and piano
 * durations, teacher details and a start time, all kept as strings. Nothing is computed here; each
 * getter returns exactly what was last set.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonStudentPracticeIndexBean extends GsonBaseBean {
    /**
     * Null until set, so callers of getResultData() must handle a missing payload.
     */
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        private String pCourseId;//虚拟课程总id
        /**
         * The durations are strings, so any arithmetic, such as comparing pianoDuration with
         * factPianoDuration, needs parsing by the caller. That caller also has to deal with null,
         * empty or non-numeric values.
         */
        private String practiceTime;//练琴时长
        private String pianoDuration;//理论
        private String factPianoDuration;//真实
        private String courseId;//课程id
        private String teacherHeadpic;//教师头像
        private String teacherName;//教师名字
        private String teacherComment;//教师评论
        /**
         * startTime is also stored unparsed, like every other field in this payload.
         */
        private String startTime;

        /**
         * The accessor pair uses the spelling PCourseId while the field is pCourseId; both refer
         * to the same stored value.
         */
        public String getPCourseId() {
            return pCourseId;
        }

        public void setPCourseId(String pCourseId) {
            this.pCourseId = pCourseId;
        }

        public String getPracticeTime() {
            return practiceTime;
        }

        public void setPracticeTime(String practiceTime) {
            this.practiceTime = practiceTime;
        }

        public String getPianoDuration() {
            return pianoDuration;
        }

        public void setPianoDuration(String pianoDuration) {
            this.pianoDuration = pianoDuration;
        }

        public String getFactPianoDuration() {
            return factPianoDuration;
        }

        public void setFactPianoDuration(String factPianoDuration) {
            this.factPianoDuration = factPianoDuration;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getTeacherHeadpic() {
            return teacherHeadpic;
        }

        public void setTeacherHeadpic(String teacherHeadpic) {
            this.teacherHeadpic = teacherHeadpic;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherComment() {
            return teacherComment;
        }

        public void setTeacherComment(String teacherComment) {
            this.teacherComment = teacherComment;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
