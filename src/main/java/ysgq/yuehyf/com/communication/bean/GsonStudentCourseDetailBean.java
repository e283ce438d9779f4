/*
 * Describes one course as seen for a student: resultData holds the course name, the student's
 * name, a status string and four lists: course videos, oneToOne and oneToMany
 * EduCourseDetail2VoSub rows, and MusicListBean screenshots. Beyond the GsonBaseBean fields the
 * class only stores and returns what it is given, so any shape rules live in the caller. It shares
 * the two course lists and the screenshot list with the result of GsonMainCourseStartDetailBean,
 * so code written for those element types fits either reply.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.EduCourseDetail2VoSub;
import ysgq.yuehyf.com.communication.entry.VideoListBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;

public class GsonStudentCourseDetailBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        private String name;
        private String studentName;
        /**
         * A String, so states are compared as text; there is no fixed set of values here.
         */
        private String status;
        /**
         * The one list not found in the result of GsonMainCourseStartDetailBean; it is null, not
         * empty, if never set.
         */
        private List<VideoListBean> courseVideoList;
        private List<EduCourseDetail2VoSub> oneToOneCourseList;
        private List<EduCourseDetail2VoSub> oneToManyCourseList;
        private List<MusicListBean> screenShotsList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<VideoListBean> getCourseVideoList() {
            return courseVideoList;
        }

        public void setCourseVideoList(List<VideoListBean> courseVideoList) {
            this.courseVideoList = courseVideoList;
        }

        public List<EduCourseDetail2VoSub> getOneToOneCourseList() {
            return oneToOneCourseList;
        }

        public void setOneToOneCourseList(List<EduCourseDetail2VoSub> oneToOneCourseList) {
            this.oneToOneCourseList = oneToOneCourseList;
        }

        public List<EduCourseDetail2VoSub> getOneToManyCourseList() {
            return oneToManyCourseList;
        }

        public void setOneToManyCourseList(List<EduCourseDetail2VoSub> oneToManyCourseList) {
            this.oneToManyCourseList = oneToManyCourseList;
        }

        public List<MusicListBean> getScreenShotsList() {
            return screenShotsList;
        }

        public void setScreenShotsList(List<MusicListBean> screenShotsList) {
            this.screenShotsList = screenShotsList;
        }
    }
}
