/*
 * Carries one student's row in a one-to-many class: avatar, name, attendance, user id, reward
 * amount and an end flag. It can be written to an Android Parcel or with Java serialization.
 * writeToParcel and the Parcel constructor must handle the same six fields in the same order.
 * setRewardAmount is the only accessor that applies a rule.
 */
package ysgq.yuehyf.com.communication.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 一对N 学生列表信息
 */
public class NOtmStudentInfosBean implements Serializable, Parcelable {
    /**
     * 头像地址
     */
    private String headPic;
    /**
     * 学生姓名
     */
    private String studentName;
    /**
     * 学生是否上课 0 上课 1 缺席
     */
    private int studentIsLeave;
    /**
     * 学生userId
     */
    private String studentUserId;

    /**
     * 奖励 0 1 2 3 4 5
     */

    private int rewardAmount;
    private boolean isEnd;
    //是否下课

    public NOtmStudentInfosBean() {
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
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

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        // Values above 5 are dropped without error and the previous amount stays, so with 3
        // stored, setRewardAmount(6) leaves 3. There is no lower bound, so -1 is stored as given.
        if (rewardAmount>5){
            return;
        }
        this.rewardAmount = rewardAmount;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: String, String, int, String, int, byte.
        // isEnd travels as one byte, 1 for true and 0 for false.
        dest.writeString(this.headPic);
        dest.writeString(this.studentName);
        dest.writeInt(this.studentIsLeave);
        dest.writeString(this.studentUserId);
        dest.writeInt(this.rewardAmount);
        dest.writeByte(this.isEnd ? (byte) 1 : (byte) 0);
    }

    protected NOtmStudentInfosBean(Parcel in) {
        this.headPic = in.readString();
        this.studentName = in.readString();
        this.studentIsLeave = in.readInt();
        this.studentUserId = in.readString();
        // Assigned directly rather than through setRewardAmount, so a parceled value comes back
        // without the check against 5.
        this.rewardAmount = in.readInt();
        this.isEnd = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray returns an
     * array of nulls.
     */
    public static final Parcelable.Creator<NOtmStudentInfosBean> CREATOR = new Parcelable.Creator<NOtmStudentInfosBean>() {
        @Override
        public NOtmStudentInfosBean createFromParcel(Parcel source) {
            return new NOtmStudentInfosBean(source);
        }

        @Override
        public NOtmStudentInfosBean[] newArray(int size) {
            return new NOtmStudentInfosBean[size];
        }
    };
}
