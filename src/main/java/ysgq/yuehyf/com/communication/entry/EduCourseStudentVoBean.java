/*
 * Holds three strings, studentName, pertainCourseName and startTime, through plain accessors.
 */
package ysgq.yuehyf.com.communication.entry;

public class EduCourseStudentVoBean {

    private String studentName;
    private String pertainCourseName;
    /**
     * A String, not a date type, so any format is stored as given and any ordering by it is
     * textual.
     */
    private String startTime;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getPertainCourseName() {
        return pertainCourseName;
    }

    public void setPertainCourseName(String pertainCourseName) {
        this.pertainCourseName = pertainCourseName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
