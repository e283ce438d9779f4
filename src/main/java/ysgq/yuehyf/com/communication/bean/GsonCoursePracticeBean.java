/*
 * A reply that carries a course detail and a practice bill together in one resultData. It reuses
 * the ResultDataBean types nested in GsonStudentCourseDetailBean and GsonStudentPracticeBillBean
 * and does not define its own copies.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonCoursePracticeBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * The nested class is static, so it can be created without an outer instance, as code that
     * fills objects by reflection needs.
     */
    public static class ResultDataBean {

        /**
         * Either part stays null when the reply leaves it out, so callers must check each one
         * before using it.
         */
        private GsonStudentCourseDetailBean.ResultDataBean eduCourseDetailVo;
        private GsonStudentPracticeBillBean.ResultDataBean practiceBillVo;

        public GsonStudentCourseDetailBean.ResultDataBean getEduCourseDetailVo() {
            return eduCourseDetailVo;
        }

        public void setEduCourseDetailVo(GsonStudentCourseDetailBean.ResultDataBean eduCourseDetailVo) {
            this.eduCourseDetailVo = eduCourseDetailVo;
        }

        public GsonStudentPracticeBillBean.ResultDataBean getPracticeBillVo() {
            return practiceBillVo;
        }

        public void setPracticeBillVo(GsonStudentPracticeBillBean.ResultDataBean practiceBillVo) {
            this.practiceBillVo = practiceBillVo;
        }
    }
}
