/*
 * Holds one student's entry in a one-to-many class: profile fields, leave and audition flags
 * stored as ints, and two lists of course music and video items. Every member is a plain getter or
 * setter except isAudition, which turns the stored int into a boolean.
 */
package ysgq.yuehyf.com.communication.entry;

import java.util.List;

public class OtmStudentInfosBean2 {
  private String audioPath;
  private String headPic;
  private String lastMainCourseId;
  private String sonCourseId;
  /**
   * Kept as a raw int; nothing in this class interprets its values.
   */
  private int studentIsLeave;
  private String studentName;
  private String studentUserId;
  /**
   * Stored as an int but read only through isAudition(), which compares it with 1.
   */
  private int isAudition;

  /**
   * Returns true only when the stored value is exactly 1; the default 0 and any other number, such
   * as 2, give false.
   */
  public boolean isAudition() {
    return isAudition == 1;
  }

  public void setIsAudition(int isAudition) {
    this.isAudition = isAudition;
  }

  public String getAudioPath() {
    return audioPath;
  }

  public void setAudioPath(String audioPath) {
    this.audioPath = audioPath;
  }

  public String getHeadPic() {
    return headPic;
  }

  public void setHeadPic(String headPic) {
    this.headPic = headPic;
  }

  public String getLastMainCourseId() {
    return lastMainCourseId;
  }

  public void setLastMainCourseId(String lastMainCourseId) {
    this.lastMainCourseId = lastMainCourseId;
  }

  public String getSonCourseId() {
    return sonCourseId;
  }

  public void setSonCourseId(String sonCourseId) {
    this.sonCourseId = sonCourseId;
  }

  public int getStudentIsLeave() {
    return studentIsLeave;
  }

  public void setStudentIsLeave(int studentIsLeave) {
    this.studentIsLeave = studentIsLeave;
  }

  public String getStudentName() {
    return studentName;
  }

  public void setStudentName(String studentName) {
    this.studentName = studentName;
  }

  public String getStudentUserId() {
    return studentUserId;
  }

  public void setStudentUserId(String studentUserId) {
    this.studentUserId = studentUserId;
  }

  public List<CourseMusicBox> getEduCourseMusicVOList() {
    return eduCourseMusicVOList;
  }

  public void setEduCourseMusicVOList(List<CourseMusicBox> eduCourseMusicVOList) {
    this.eduCourseMusicVOList = eduCourseMusicVOList;
  }

  public List<MusicListBean> getEduCourseVideoList() {
    return eduCourseVideoList;
  }

  public void setEduCourseVideoList(List<MusicListBean> eduCourseVideoList) {
    this.eduCourseVideoList = eduCourseVideoList;
  }

  private List<CourseMusicBox> eduCourseMusicVOList;

  private List<MusicListBean> eduCourseVideoList;
}
