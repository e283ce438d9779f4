/*
 * Holds an int type and two strings, courseTime and pertainCourseName.
 */
package ysgq.yuehyf.com.communication.entry;

public class EduCourseDetail2VoSub {

    private int type;
    private String courseTime;
    private String pertainCourseName;

    public int getType() {
        return type;
    }

    /**
     * Returns this, so setType can start a chain such as new EduCourseDetail2VoSub().setType(1);
     * the other setters return nothing.
     */
    public EduCourseDetail2VoSub setType(int type) {
        this.type = type;
        return this;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getPertainCourseName() {
        return pertainCourseName;
    }

    public void setPertainCourseName(String pertainCourseName) {
        this.pertainCourseName = pertainCourseName;
    }
}
