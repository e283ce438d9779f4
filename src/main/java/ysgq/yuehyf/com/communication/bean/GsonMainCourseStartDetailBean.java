/*
 * Holds the start detail of a main course: resultData carries the last course id, a name, a
 * preformatted start date and three lists, two of EduCourseDetail2VoSub rows split into oneToOne
 * and oneToMany and one of MusicListBean screenshots. It adds these to the GsonBaseBean fields and
 * does no work of its own; every list is stored and returned by reference, and any of them is null
 * rather than empty if never set.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.EduCourseDetail2VoSub;
import ysgq.yuehyf.com.communication.entry.MusicListBean;

public class GsonMainCourseStartDetailBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        private String lastCourseId;
        private String name;
        /**
         * Already a formatted string, so it is shown as is; no date type is parsed here.
         */
        private String startDateFormat;
        /**
         * Same element type as oneToManyCourseList; only the field tells the two groups apart.
         */
        private List<EduCourseDetail2VoSub> oneToOneCourseList;
        private List<EduCourseDetail2VoSub> oneToManyCourseList;
        private List<MusicListBean> screenShotsList;

        public String getLastCourseId() {
            return lastCourseId;
        }

        public void setLastCourseId(String lastCourseId) {
            this.lastCourseId = lastCourseId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartDateFormat() {
            return startDateFormat;
        }

        public void setStartDateFormat(String startDateFormat) {
            this.startDateFormat = startDateFormat;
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
