/*
 * Describes one practice item of a task: a music file, a type code, the required and completed
 * exercise counts, a speed and an independent-completion flag. Equality rests on musicfileId alone
 * and ordering on type, and PianoTaskBean2 totals these items by type.
 */
package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;
import java.util.Objects;

public class TaskDetail implements Comparable<TaskDetail>, Serializable {

    private String id;
    /**
     * 完成个数
     */
    private int accomplishNumber;
    /**
     * 是否独立完成
     */
    private int isAccomplishAlone;

    // type: 复奏 3、半奏 2、主弹 1
    private String type;
    //作业文件ID
    private String musicfileId;

    public String getMusicfileName() {
        return musicfileName;
    }

    public void setMusicfileName(String musicfileName) {
        this.musicfileName = musicfileName;
    }

    private String musicfileName;

    private int exerciseNumber;
    private int exerciseSpeed;

    /**
     * Sets only the file id; type stays null, so compareTo throws NumberFormatException until
     * setType is called.
     */
    public TaskDetail(String musicfileId) {
        this.musicfileId = musicfileId;
    }
    public TaskDetail(String musicfileId,String type,String name,int exerciseNumber,int exerciseSpeed) {
        this.musicfileId = musicfileId;
        this.type =type;
        this.musicfileName=name;
        this.exerciseNumber=exerciseNumber;
        this.exerciseSpeed=exerciseSpeed;
    }

    public int getExerciseNumber() {
        return exerciseNumber;
    }

    public void setExerciseNumber(int exerciseNumber) {
        this.exerciseNumber = exerciseNumber;
    }

    public int getExerciseSpeed() {
        return exerciseSpeed;
    }

    public void setExerciseSpeed(int exerciseSpeed) {
        this.exerciseSpeed = exerciseSpeed;
    }

    public String getMusicfileId() {
        return musicfileId;
    }

    /**
     * Writes the same field as setMusicfileId below.
     */
    public void setMusicFileId(String musicFileId) {
        this.musicfileId = musicFileId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }



    public void setMusicfileId(String musicfileId) {
        this.musicfileId = musicfileId;
    }

    public int getAccomplishNumber() {
        return accomplishNumber;
    }

    public void setAccomplishNumber(int accomplishNumber) {
        this.accomplishNumber = accomplishNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsAccomplishAlone() {
        return isAccomplishAlone;
    }

    public void setIsAccomplishAlone(int isAccomplishAlone) {
        this.isAccomplishAlone = isAccomplishAlone;
    }



    /**
     * Two details are equal when their musicfileId strings match, regardless of type, counts or
     * name. This detail's own id must not be null, or the call throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TaskDetail)) return false;
        TaskDetail that = (TaskDetail) o;
        return musicfileId.equals(that.musicfileId);
    }

  @Override
  public int hashCode() {

    // Hashes only musicfileId to stay consistent with equals, so a hash set keeps at most one
    // detail per file.
    return Objects.hash(musicfileId);
  }

  /**
   * Parses both type strings and maps 3 to 0 before subtracting, which gives the order 3, 1, 2;
   * for example, "3" against "1" gives 0 - 1 = -1. Details of the same type compare as 0 even when
   * equals says they differ.
   */
  @Override
  public int compareTo(TaskDetail o) {
      int  t1= Integer.parseInt(type);
      if (t1==3){//复奏放第一
          t1=0;
      }
      int  t2= Integer.parseInt(o.type);
      if (t2==3){
          t2=0;
      }
    return t1-t2 ;
  }
}
