/*
 * Holds a teacher's course statistics payload. ResultDataBean carries string-valued fields
 * (classAlready, remaineHours, goCourse, the oneToOne and oneToTwo variants, studnetNumber), a
 * list of CourseList entries each pairing a name with a number, and a list of
 * EduCourseStudentVoBean records. The string fields need parsing before use, while
 * CourseList.number is a plain int. CourseList is nested in the outer class, not in
 * ResultDataBean.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.EduCourseStudentVoBean;

public class GsonTeacherCourseInfoBean extends GsonBaseBean {

    /**
     * Null until set, so callers must check getResultData() before reading any statistic.
     */
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        /**
         * courseLists : [{"name":"体态（初级）","number":3},{"name":"乐理（初级）","number":4},{"name":"听音（初级）","number":5}]
         * classAlready : 100
         * remaineHours : 50
         * goCourse : 10
         * mainOneToOne : 10
         * mainOneToTwo : 10
         * oneToTwo : 10
         * oneToOne : 20
         */

        private List<CourseList> courseLists;
        /**
         * The sample above shows numbers such as 100 and 50, but each of these fields is a String.
         * For example, adding oneToOne 20 and oneToTwo 10 to get 30 needs Integer.parseInt on
         * both, which throws NumberFormatException for null, empty or non-numeric text.
         */
        private String classAlready;
        private String remaineHours;
        private String goCourse;
        private String mainOneToOne;
        private String mainOneToTwo;
        private String oneToTwo;
        private String oneToOne;
        /**
         * studnetNumber and eduCourseStudentVo do not appear in the sample above, so an instance
         * filled only with the sample's fields leaves both null.
         */
        private String studnetNumber;
        private List<EduCourseStudentVoBean> eduCourseStudentVo;

        public List<CourseList> getCourseLists() {
            return courseLists;
        }

        public void setCourseLists(List<CourseList> courseLists) {
            this.courseLists = courseLists;
        }

        public String getClassAlready() {
            return classAlready;
        }

        public void setClassAlready(String classAlready) {
            this.classAlready = classAlready;
        }

        public String getRemaineHours() {
            return remaineHours;
        }

        public void setRemaineHours(String remaineHours) {
            this.remaineHours = remaineHours;
        }

        public String getGoCourse() {
            return goCourse;
        }

        public void setGoCourse(String goCourse) {
            this.goCourse = goCourse;
        }

        public String getMainOneToOne() {
            return mainOneToOne;
        }

        public void setMainOneToOne(String mainOneToOne) {
            this.mainOneToOne = mainOneToOne;
        }

        public String getMainOneToTwo() {
            return mainOneToTwo;
        }

        public void setMainOneToTwo(String mainOneToTwo) {
            this.mainOneToTwo = mainOneToTwo;
        }

        public String getOneToTwo() {
            return oneToTwo;
        }

        public void setOneToTwo(String oneToTwo) {
            this.oneToTwo = oneToTwo;
        }

        public String getOneToOne() {
            return oneToOne;
        }

        public String getStudnetNumber() {
            return studnetNumber;
        }

        public void setStudnetNumber(String studnetNumber) {
            this.studnetNumber = studnetNumber;
        }

        /**
         * This setter is separated from getOneToOne by the studnetNumber pair but still writes the
         * same oneToOne field.
         */
        public void setOneToOne(String oneToOne) {
            this.oneToOne = oneToOne;
        }

        public List<EduCourseStudentVoBean> getEduCourseStudentVo() {
            return eduCourseStudentVo;
        }

        public void setEduCourseStudentVo(List<EduCourseStudentVoBean> eduCourseStudentVo) {
            this.eduCourseStudentVo = eduCourseStudentVo;
        }


    }

    /**
     * Declared static inside the outer bean, so other code names it
     * GsonTeacherCourseInfoBean.CourseList, and it needs no ResultDataBean instance.
     */
    public static class CourseList {
        /**
         * name : 体态（初级）
         * number : 3
         */

        private String name;
        /**
         * An int, unlike the string statistics in ResultDataBean, so an unset value reads as 0
         * rather than null.
         */
        private int number;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
