/*
 * Groups one student's data: two ids, a name, a headpic, a practiceTime string, a piano flag, a
 * list of MusicListBean screenshots and a list of CourseMusicBox course music details. The getters
 * return the stored list references themselves, so changes made through a returned list show in
 * this object.
 */
package ysgq.yuehyf.com.communication.entry;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;

public class PeiLianDanBean {

    /**
     * studentId and studentUserId are separate fields, and neither setter touches the other.
     */
    private String studentId;
    private String studentUserId;
    private String name;
    private String headpic;
    private String practiceTime;
    private boolean piano;
    /**
     * Both lists stay null until their setters run, so check them before iterating.
     */
    private List<MusicListBean> screenShotsList;
    private List<CourseMusicBox> courseMusicDetails;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(String studentUserId) {
        this.studentUserId = studentUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getPracticeTime() {
        return practiceTime;
    }

    public void setPracticeTime(String practiceTime) {
        this.practiceTime = practiceTime;
    }

    /**
     * This boolean getter is named getPiano rather than isPiano. It returns the piano field, which
     * is false by default.
     */
    public boolean getPiano() {
        return piano;
    }

    public void setPiano(boolean piano) {
        this.piano = piano;
    }

    public List<MusicListBean> getScreenShotsList() {
        return screenShotsList;
    }

    public void setScreenShotsList(List<MusicListBean> screenShotsList) {
        this.screenShotsList = screenShotsList;
    }

    public List<CourseMusicBox> getCourseMusicDetails() {
        return courseMusicDetails;
    }

    public void setCourseMusicDetails(List<CourseMusicBox> courseMusicDetails) {
        this.courseMusicDetails = courseMusicDetails;
    }
}
