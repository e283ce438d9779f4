/*
 * Holds a teacher's course list payload. A ResultDataBean splits TeacherCourseListBean entries
 * into a regular list and an overdue-without-comment list, alongside a separate count of
 * uncommented courses. The count and the lists are independent fields; nothing here keeps
 * unCommentNum equal to unCommentCourseList.size().
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.TeacherCourseListBean;

public class GsonTeacherMyCourseBean extends GsonBaseBean {

    /**
     * Null until set; both course lists are reached only through it.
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
         * An int, so an unset count reads as 0, while the two lists below read as null when unset.
         */
        private int unCommentNum;//未评论数量
        private List<TeacherCourseListBean> teacherCourseList;//正常课程数据
        private List<TeacherCourseListBean> unCommentCourseList;//逾期未评论数据

        public int getUnCommentNum() {
            return unCommentNum;
        }

        public void setUnCommentNum(int unCommentNum) {
            this.unCommentNum = unCommentNum;
        }

        public List<TeacherCourseListBean> getTeacherCourseList() {
            return teacherCourseList;
        }

        public void setTeacherCourseList(List<TeacherCourseListBean> teacherCourseList) {
            this.teacherCourseList = teacherCourseList;
        }

        public List<TeacherCourseListBean> getUnCommentCourseList() {
            return unCommentCourseList;
        }

        public void setUnCommentCourseList(List<TeacherCourseListBean> unCommentCourseList) {
            this.unCommentCourseList = unCommentCourseList;
        }
    }
}
