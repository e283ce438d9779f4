/*
 * Holds one student's user id, name and head picture. Each is a String that stays null until its
 * setter runs, and there is no other logic.
 */
package ysgq.yuehyf.com.communication.entry;

public class OtmStudentInfosBean {

    private String studentUserId;
    private String studentName;
    private String headPic;

    public String getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(String studentUserId) {
        this.studentUserId = studentUserId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
