/*
 * Describes one course session as a teacher sees it, with title, class, timing, student, type-code
 * and room fields, and can be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor move the fields in one fixed order that both must share, and CREATOR uses
 * that constructor to rebuild objects. Numeric codes are stored as strings and parsed on demand by
 * the ICourseType int getters, which fall back to 0. getRoomId picks between roomId and classId by
 * course type.
 */
package ysgq.yuehyf.com.communication.entry;

import android.os.Parcel;
import android.os.Parcelable;

import ysgq.yuehyf.com.communication.bean.ICourseType;

public class TeacherCourseBean implements Parcelable, ICourseType {
    private String title;
    private String headpic;
    private String name;
    private int type; //1 普通课 2 试听课 3 邦德课 4班级课 5乐队课
    private String classId;  //  class_id  学科扩展id  course_type == 7 或 platform == 2 值为studentIds  course_type != 7 或 platform == 1时值为tbOtmRoomId
    private String className;
    private String classHour;
    private String startTime;//课程时间
    private String endTime;
    private String courseTime;//课程次数
    /**
     * Also returned by getCourseId as the ICourseType course id.
     */
    private String courseId;
    private String teachingType;  //课程属性 2 线上线下 3 线上一对多 6 邦德线上
    private String status; //是否点结束课程 1 已完成
    private int isExpire;//课程是否过期 1 已截止
    private String studentId;//  学生课程Id
    private String studentUserId;//学生Id
    private String parentId;
    private String pertainCourseName;
    private String pertainCourseId;
    private String courseType; //课程类型（ 0初级课；1 提高课；5 进阶课 ；6复习课；7 试听课；8 体验课）
    private String isMajor;//是否主课
    private String classPlatform;  //1 OTO 2 OTM 3 邦德OTM
    private String studentName;
    /**
     * 教室id
     * */
    private String roomId;
    private String branchId;

    /**
     * 1 钢琴
     * 2 其他
     * */
    private int isPiano;

    /**
     * Leaves every string null and every int 0 until the setters fill them.
     */
    public TeacherCourseBean(){}

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, which is not the field
     * declaration order: type and isPiano come after studentName, then roomId and branchId. A
     * field added or moved must go at the same position in both methods, or every later value is
     * read into the wrong field.
     */
    protected TeacherCourseBean(Parcel in) {
        title = in.readString();
        headpic = in.readString();
        name = in.readString();
        classId = in.readString();
        className = in.readString();
        classHour = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        courseTime = in.readString();
        courseId = in.readString();
        teachingType = in.readString();
        status = in.readString();
        isExpire = in.readInt();
        studentId = in.readString();
        studentUserId = in.readString();
        parentId = in.readString();
        pertainCourseName = in.readString();
        pertainCourseId = in.readString();
        courseType = in.readString();
        isMajor = in.readString();
        classPlatform = in.readString();
        studentName = in.readString();
        type = in.readInt();
        isPiano = in.readInt();
        roomId=in.readString();
        branchId=in.readString();
    }

    /**
     * Android uses this creator to rebuild beans from a Parcel and to allocate typed arrays;
     * createFromParcel hands the parcel to the protected constructor.
     */
    public static final Creator<TeacherCourseBean> CREATOR = new Creator<TeacherCourseBean>() {
        @Override
        public TeacherCourseBean createFromParcel(Parcel in) {
            return new TeacherCourseBean(in);
        }

        @Override
        public TeacherCourseBean[] newArray(int size) {
            return new TeacherCourseBean[size];
        }
    };

    /**
     * Writes every field, 26 in all, and ignores flags. The order here is the contract the Parcel
     * constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(headpic);
        dest.writeString(name);
        dest.writeString(classId);
        dest.writeString(className);
        dest.writeString(classHour);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(courseTime);
        dest.writeString(courseId);
        dest.writeString(teachingType);
        dest.writeString(status);
        dest.writeInt(isExpire);
        dest.writeString(studentId);
        dest.writeString(studentUserId);
        dest.writeString(parentId);
        dest.writeString(pertainCourseName);
        dest.writeString(pertainCourseId);
        dest.writeString(courseType);
        dest.writeString(isMajor);
        dest.writeString(classPlatform);
        dest.writeString(studentName);
        dest.writeInt(type);
        dest.writeInt(isPiano);
        dest.writeString(roomId);
        dest.writeString(branchId);
    }

    /**
     * Returns 0 because the parcel holds only strings and ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * When courseType is exactly "7" the result is classId; for any other value, including null,
     * it is the roomId field. So for a type "7" course, a value passed to setRoomId is never
     * returned here.
     */
    public  String getRoomId(){
        if ("7".equals(courseType)){
            return classId;
        }else {
            return roomId;
        }
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getIsPiano() {
        return isPiano;
    }

    public void setIsPiano(int isPiano) {
        this.isPiano = isPiano;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassHour() {
        return classHour;
    }

    public void setClassHour(String classHour) {
        this.classHour = classHour;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTeachingType() {
        return teachingType;
    }

    public void setTeachingType(String teachingType) {
        this.teachingType = teachingType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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

    public String getIsMajor() {
        return isMajor;
    }

    public void setIsMajor(String isMajor) {
        this.isMajor = isMajor;
    }

    public String getClassPlatform() {
        return classPlatform;
    }

    public void setClassPlatform(String classPlatform) {
        this.classPlatform = classPlatform;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Parses courseType. A null or non-numeric value such as "abc" is caught, its stack trace
     * printed and 0 returned, while "5" gives 5. Since "0" is itself a course type code in the
     * field comment, a result of 0 cannot tell an unparsable value from a real "0".
     */
    @Override
    public int getCourseTypeInt() {

        try {
            return Integer.parseInt(courseType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Applies the same parse-or-0 rule to teachingType; for example, "3" gives 3 and null gives 0.
     */
    @Override
    public int getTeachingTypeInt() {
        try {
            return Integer.parseInt(teachingType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Parses classPlatform with the same fallback, so a null or non-numeric platform reads as 0,
     * which matches none of the codes 1 to 3 listed on the field.
     */
    @Override
    public int getPlatformInt() {
        try {
            return Integer.parseInt(classPlatform);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns the raw isMajor string, the same value as getIsMajor, without parsing.
     */
    @Override
    public String isMajor() {
        return isMajor;
    }

    /**
     * Always returns null whatever the fields hold, so ICourseType callers get no main course id
     * from this bean.
     */
    @Override
    public String getMainCourseId() {
        return null;
    }

    /**
     * Also always returns null, here for the previous course id.
     */
    @Override
    public String getPreviousCourseId() {
        return null;
    }
}
