/*
 * Describes one entry in a student's course list: its id and kind, course and class names and ids,
 * teacher identity, and flags for status, expiry and piano courses. Similar flags use different
 * types: type, teachingType and isPiano are ints, while status and isExpire are strings. Callers
 * must therefore compare status with "1" rather than 1. Every accessor only stores or returns its
 * field.
 */
package ysgq.yuehyf.com.communication.entry;

/**
 * 学生个人信息中心
 */
public class MyCourseBean {
    /**
     * id, parentId, pertainCourseId and courseType are separate string ids; no method here derives
     * one from another.
     */
    private String id;
    /**
     * An int, so an unset type reads as 0, which is the same as the first code listed beside it.
     */
    private int    type;//0：班级1：教务课程 2：老师课程
    private String name;//教务课程名称课程名称
    private String startTime;//教务课程开始时间
    private String parentId;//课程id
    private String teacherName;//老师名字
    private String teacherId;//老师id
    private String teacherUserId;//老师userid

    /**
     * Kept as a String, so a check for an ongoing course is "1".equals(getStatus()). Putting the
     * constant first also handles a null status without throwing.
     */
    private String status;//状态 1正在进行，2课前未支付，3课前支付，4课后课程，5取消课程
    private String classHour;//课时

    /**
     * An int defaulting to 0, which lies outside the listed codes 1 to 4, so an unset value
     * matches none of them.
     */
    private int    teachingType;// 教务课程上课类型 1 1V1  2 1VN  3 VIP  4 精品
    private String teacherHeadpic;// 老师头像
    private String classPlatform;// 上课平台（上课使用的外部平台id）
    /**
     * A String like status: compare with "2" to detect expiry. A null value matches neither code.
     */
    private String isExpire;// 是否过期，1未过期，2过期
    /**
     * An int here, unlike the boolean isPiano in OtmStudentDetailInfosBean, and it reads as 0 when
     * unset.
     */
    private int    isPiano;// 是否是钢琴课程

    private String pertainCourseName;//教务课程的班级名称
    private String pertainCourseId;//教务课程的班级id
    private String courseType;//课程分类中间件的contentId

    public int getIsPiano() {
        return isPiano;
    }

    public void setIsPiano(int isPiano) {
        this.isPiano = isPiano;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassHour() {
        return classHour;
    }

    public void setClassHour(String classHour) {
        this.classHour = classHour;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTeachingType() {
        return teachingType;
    }

    public void setTeachingType(int teachingType) {
        this.teachingType = teachingType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherHeadpic() {
        return teacherHeadpic;
    }

    public void setTeacherHeadpic(String teacherHeadpic) {
        this.teacherHeadpic = teacherHeadpic;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTeacherUserId() {
        return teacherUserId;
    }

    public void setTeacherUserId(String teacherUserId) {
        this.teacherUserId = teacherUserId;
    }

    public String getPertainCourseName() {
        return pertainCourseName;
    }

    public void setPertainCourseName(String pertainCourseName) {
        this.pertainCourseName = pertainCourseName;
    }

    public String getPertainCourseId() {
        return pertainCourseId;
    }

    public void setPertainCourseId(String pertainCourseId) {
        this.pertainCourseId = pertainCourseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getClassPlatform() {
        return classPlatform;
    }

    public void setClassPlatform(String classPlatform) {
        this.classPlatform = classPlatform;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
