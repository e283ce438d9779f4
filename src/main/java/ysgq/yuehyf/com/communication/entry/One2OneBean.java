/*
 * Holds one student's course card: ids, name, cover, course number and three status ints for task,
 * practice and homework. The three status fields share a -1/0/1 scheme and are returned exactly as
 * stored.
 */
package ysgq.yuehyf.com.communication.entry;

public class One2OneBean {

    private String id;
    private String name;
    private String cover;
    /**
     * An unset int defaults to 0, which under this scheme means an unfinished item rather than -1
     * for none. An instance whose isTask was never set therefore reports an unfinished task, and
     * isPractice and isHomework behave the same way.
     */
    private int    isTask;//-1没有 0有任务未完成 1完成任务
    private int    isPractice;//-1没有 0有练琴未完成 1完成练琴
    private int    isHomework;//-1没有 0有作业未完成 1完成作业
    private String studentUserId;
    private String courseNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getIsTask() {
        return isTask;
    }

    public void setIsTask(int isTask) {
        this.isTask = isTask;
    }

    public int getIsPractice() {
        return isPractice;
    }

    public void setIsPractice(int isPractice) {
        this.isPractice = isPractice;
    }

    public int getIsHomework() {
        return isHomework;
    }

    public void setIsHomework(int isHomework) {
        this.isHomework = isHomework;
    }

    public String getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(String studentUserId) {
        this.studentUserId = studentUserId;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }
}
