/*
 * Holds one student row: a user id, name and headpic, an int sex and an int courseNum. It has no
 * logic; the accessors only read and write these fields.
 */
package ysgq.yuehyf.com.communication.entry;

public class OrgStudent {

    private String userId;
    private String name;
    private String headpic;
    /**
     * sex is stored as an int and reads 0 until setSex runs.
     */
    private int sex;
    private int courseNum;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }
}
