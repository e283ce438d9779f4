/*
 * Holds one lesson from a teacher's course list and keeps almost every value as the string it was
 * given. Callers that see it only as ICourseType can still read the course type, teaching type and
 * platform as ints, which are parsed on demand. It can pass between Android components by Java
 * serialization or as a Parcelable: writeToParcel flattens the fields in a fixed order, and
 * CREATOR rebuilds an instance through the protected Parcel constructor, which reads that same
 * order back. Its only constructor takes a Parcel, so values change afterwards only through the
 * setters.
 */
package ysgq.yuehyf.com.communication.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import ysgq.yuehyf.com.communication.bean.ICourseType;

public class TeacherCourseListBean implements Serializable, ICourseType , Parcelable {


    /**
     * courseDate : 2018-06-20
     * courseId : 172117931627300000
     * courseStartTime : 07:30
     * courseTime : 30
     * courseType : 0
     * isExpire : 0
     * pertainCourseId : 3截
     * pertainCourseName : 3030
     * status : 0
     * studentHeadPic :
     * studentId : 10967
     * studentName : 48756
     * teachingType : 0
     * weekNum : 0
     * isMajor :
     * classPlatform : 1
     */

    private String courseDate;
    private String courseId;
    private String courseStartTime;
    private String courseTime;
    private String courseType;//钢琴还是乐理
    private String isExpire;
    private String pertainCourseId;
    private String pertainCourseName;
    private String status;
    private String studentHeadPic;
    private String studentId;
    private String studentName;
    private String teachingType;
    private String weekNum;
    private String isMajor;
    private String classPlatform;//0,班课  1小班课  2真人钢琴  3真人弹唱
    private int type;//标记是哪里来的数据，如果是来自本地则可以使用该字段。
    private int iscomment;
    private int isPiano;


    public int getIscomment() {
        return iscomment;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    /**
     * Returns the raw int flag despite the is prefix. It is not a boolean, so callers compare the
     * value themselves; the matching setter is setPiano.
     */
    public int isPiano() {
        return isPiano;
    }

    public void setPiano(int piano) {
        isPiano = piano;
    }

// studentUserId



    public void setStudentUserId(String studentUserId) {
        // The field this sets is declared below the accessors, and in the Parcel it sits right
        // after type.
        this.studentUserId = studentUserId;
    }

    public String getStudentUserId() {
        return studentUserId;
    }

    private String studentUserId;//学生user id
    //    teachingType教学类型，0主课，1副课 2回看课程 3，试听课，4，体验课（铃声课） 5.考级课程,6.入门单元系列课程 7.奥尔夫音乐课程,8.作曲课程 9.音基课程 10.舞曲课程 11.新媒体课程 12.理论课程 13.欣赏课程14.和声课程 15.复习
//    classPlatform  0,班课  1小班课  2真人钢琴  3真人弹唱


  protected   TeacherCourseListBean(Parcel in) {
        // Reads the fields in exactly the order and types that writeToParcel writes them: sixteen
        // strings, then type as an int, then studentUserId, then iscomment and isPiano as ints.
        // Moving, adding or removing a field on only one side shifts every later value.
        courseDate = in.readString();
        courseId = in.readString();
        courseStartTime = in.readString();
        courseTime = in.readString();
        courseType = in.readString();
        isExpire = in.readString();
        pertainCourseId = in.readString();
        pertainCourseName = in.readString();
        status = in.readString();
        studentHeadPic = in.readString();
        studentId = in.readString();
        studentName = in.readString();
        teachingType = in.readString();
        weekNum = in.readString();
        isMajor = in.readString();
        classPlatform = in.readString();
        type = in.readInt();
        studentUserId = in.readString();
        iscomment = in.readInt();
        isPiano = in.readInt();
    }


    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseStartTime() {
        return courseStartTime;
    }

    public void setCourseStartTime(String courseStartTime) {
        this.courseStartTime = courseStartTime;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    public String getPertainCourseId() {
        return pertainCourseId;
    }

    public void setPertainCourseId(String pertainCourseId) {
        this.pertainCourseId = pertainCourseId;
    }

    public String getPertainCourseName() {
        return pertainCourseName;
    }

    public void setPertainCourseName(String pertainCourseName) {
        this.pertainCourseName = pertainCourseName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStudentHeadPic() {
        return studentHeadPic;
    }

    public void setStudentHeadPic(String studentHeadPic) {
        this.studentHeadPic = studentHeadPic;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getTeachingType() {
        return teachingType;
    }

    public void setTeachingType(String teachingType) {
        this.teachingType = teachingType;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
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

    /**
     * Returns the local source marker. It is 0 unless setType was called, and it survives a Parcel
     * round trip as an int.
     */
    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Always null for this class, so code using ICourseType must handle a missing main course id.
     */
    @Override
    public String getMainCourseId() {
        return null;
    }

    /**
     * Always null here too, so callers get no previous course id from this type.
     */
    @Override
    public String getPreviousCourseId() {
        return null;
    }

    /**
     * Parses courseType on every call and caches nothing. A null, empty or non-numeric value
     * throws NumberFormatException instead of giving a default; the sample value "0" returns 0.
     */
    @Override
    public int getCourseTypeInt() {
        return Integer.parseInt(courseType);
    }

    /**
     * Parses teachingType the same way, so the codes listed in the comment above the constructor
     * come back as ints: "3" gives 3. A value that is not a number throws.
     */
    @Override
    public int getTeachingTypeInt() {
        return Integer.parseInt(teachingType);
    }

    /**
     * Parses classPlatform. With the codes noted on the field, "1" yields 1 for a small class;
     * null or non-numeric input throws NumberFormatException.
     */
    @Override
    public int getPlatformInt() {
        return Integer.parseInt(classPlatform);
    }

    /**
     * The flags argument is ignored. Null strings are written as they are, and readString hands
     * them back as null, so no field needs a default before parcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseDate);
        dest.writeString(courseId);
        dest.writeString(courseStartTime);
        dest.writeString(courseTime);
        dest.writeString(courseType);
        dest.writeString(isExpire);
        dest.writeString(pertainCourseId);
        dest.writeString(pertainCourseName);
        dest.writeString(status);
        dest.writeString(studentHeadPic);
        dest.writeString(studentId);
        dest.writeString(studentName);
        dest.writeString(teachingType);
        dest.writeString(weekNum);
        dest.writeString(isMajor);
        dest.writeString(classPlatform);
        // type is the only int among the first eighteen values. Writing it as a string would make
        // the constructor's readInt misread it and shift studentUserId and every later field.
        dest.writeInt(type);
        dest.writeString(studentUserId);
        dest.writeInt(iscomment);
        dest.writeInt(isPiano);
    }

    /**
     * Serves the ICourseType view and returns the same string as getIsMajor, not a boolean; the
     * sample data shows it can be empty.
     */
    @Override
    public String isMajor() {
        return isMajor;
    }

    /**
     * 0 means the parcel holds no file descriptors, which matches the plain strings and ints
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class.
     * createFromParcel delegates to the protected constructor, so the read order lives in one
     * place.
     */
    public static final Creator<TeacherCourseListBean> CREATOR = new Creator<TeacherCourseListBean>() {
        @Override
        public TeacherCourseListBean createFromParcel(Parcel in) {
            return new TeacherCourseListBean(in);
        }

        @Override
        public TeacherCourseListBean[] newArray(int size) {
            // Every slot of the returned array starts null.
            return new TeacherCourseListBean[size];
        }
    };
}
