/*
 * Holds a response whose resultData field is a list of TeacherCourseBean entries. The list is
 * exposed through getResultList and setResultList rather than getResultData.
 */
package ysgq.yuehyf.com.communication.entry;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsonBaseBean;

public class AiRoomCourseBean  extends GsonBaseBean{


    private List<TeacherCourseBean> resultData;

    public List<TeacherCourseBean> getResultList() {
        return resultData;
    }

    public void setResultList(List<TeacherCourseBean> resultData) {
        this.resultData = resultData;
    }

}
