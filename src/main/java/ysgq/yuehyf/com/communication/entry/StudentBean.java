/*
 * Holds one student's state in a class, such as the online, hand-raised and playing flags and a
 * last play time, plus identity fields. Its natural order, from compareTo, groups students by
 * their numeric leave value. Among students whose leave is "0", it puts online students ahead of
 * offline ones.
 */
package ysgq.yuehyf.com.communication.entry;

public class StudentBean implements Comparable<StudentBean>{

    private String studentId; //学生id
    private int isRecording; //是否录音

    public int getIsRecording() {
        return isRecording;
    }

    public void setIsRecording(int isRecording) {
        this.isRecording = isRecording;
    }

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

    private String studentUserId; //学生用户id
    private String headPic; //学生头像
    private String courseId; //课程关联id
    private String mainCourseId; //课程id
    private String studentName; //学生名字
    private boolean isOnling; //是否在线
    private boolean isplay; //是否播放度谱
    private boolean isHand; //是否举手
    /**
     * Starts at -1 and keeps that value until setLastTime is called.
     */
    private long lastTime = -1; //最后播放时间
    /**
     * Held as a string but parsed as an integer in compareTo, so it must hold digits whenever
     * students are sorted.
     */
    private String studentIsLeave; //是否请假

    private String arena;
    public String getArena() {
        return arena;
    }

    public void setArena(String arena) {
        this.arena = arena;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getMainCourseId() {
        return mainCourseId;
    }

    public void setMainCourseId(String mainCourseId) {
        this.mainCourseId = mainCourseId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public boolean isOnling() {
        return isOnling;
    }

    public void setOnling(boolean onling) {
        isOnling = onling;
    }

    public boolean isIsplay() {
        return isplay;
    }

    public void setIsplay(boolean isplay) {
        this.isplay = isplay;
    }

    public boolean isHand() {
        return isHand;
    }

    public void setHand(boolean hand) {
        isHand = hand;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getStudentIsLeave() {
        return studentIsLeave;
    }

    public void setStudentIsLeave(String studentIsLeave) {
        this.studentIsLeave = studentIsLeave;
    }

    @Override
    public int compareTo(StudentBean o) {
        // Online status decides only when both students have leave "0". Both the same gives 0,
        // this offline and o online gives 1, and this online and o offline gives -1, so online
        // students sort first.
        if ("0".equals(getStudentIsLeave()) && "0".equals(o.getStudentIsLeave())) {
            if (this.isOnling == o.isOnling) {
                return 0;
            } else if (o.isOnling) {
                return 1;
            } else {
                return -1;
            }
        } else {
            // Otherwise the parsed leave values are subtracted: "0" against "1" gives -1, so the
            // student with leave 0 comes first. Two equal non-zero values give 0 whatever their
            // online state. A null or non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            return Integer.valueOf(getStudentIsLeave()) - Integer.valueOf(o.getStudentIsLeave());
        }
    }
}
