/*
 * Models the payload for starting an online course session: a ResultDataBean with start and end
 * times, a room token, a service type, a branch id and the student roster. Each StudentListBean
 * can be flattened into an Android Parcel or written with Java serialization. It carries both
 * stored payload fields and public fields with no accessors. The Parcelable path works only while
 * writeToParcel and the Parcel constructor list the same fields in the same order.
 */
package ysgq.yuehyf.com.communication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class GsonStartCourseOnlineAI extends GsonBaseBean {

    /**
     * Stays null until setResultData is called or the field is filled from outside, so callers of
     * getResultData() must check for null.
     */
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        /**
         * Times are kept as the strings given; nothing here parses them or checks that startTime
         * comes before endTime.
         */
        private String endTime;
        private String rtcRoomToken;
        private int serviceType;
        private String startTime;
        private String branchId;
        /**
         * The list reference is stored and returned as given, so a change made through
         * getStudentList() is seen by every holder of this ResultDataBean.
         */
        private List<StudentListBean> studentList;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getRtcRoomToken() {
            return rtcRoomToken;
        }

        public void setRtcRoomToken(String rtcRoomToken) {
            this.rtcRoomToken = rtcRoomToken;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getBranchId() {
            return branchId;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        public List<StudentListBean> getStudentList() {
            return studentList;
        }

        public void setStudentList(List<StudentListBean> studentList) {
            this.studentList = studentList;
        }

        public static class StudentListBean implements Serializable, Parcelable {

            /**
             * These defaults apply only to the no-argument constructor. The Parcel constructor
             * overwrites each of them, and readString returns null wherever null was written, for
             * example after setHeadPic(null).
             */
            private String headPic = "";
            private String studentName = "";
            private int studentIsLeave = 0;
            private String studentUserId = "";
            private int rewardAmount = 0;
            private boolean isEnd = false;
            private int isAudition = 0;

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public int getIsAudition() {
                return isAudition;
            }

            public void setIsAudition(int isAudition) {
                this.isAudition = isAudition;
            }

            /**
             * 是否在线
             */

            public boolean isOnling;
            /**
             * isOnling, noMidiTime and isHand are public fields with no accessors and are not part
             * of writeToParcel. A copy rebuilt from a Parcel therefore starts with false, 0 and
             * false. Java serialization does include them, since they are not transient.
             */
            public int noMidiTime;

            public boolean isHand;//是否举手


            public boolean isIsEnd() {
                return isEnd;
            }

            public void setIsEnd(boolean isEnd) {
                this.isEnd = isEnd;
            }

            public int getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(int rewardAmount) {
                this.rewardAmount = rewardAmount;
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

            public StudentListBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order must match the Parcel constructor exactly: String, String, int,
                // String, int, byte, int. Adding a field on one side only shifts every later read
                // onto the wrong value.
                dest.writeString(this.headPic);
                dest.writeString(this.studentName);
                dest.writeInt(this.studentIsLeave);
                dest.writeString(this.studentUserId);
                dest.writeInt(this.rewardAmount);
                // isEnd travels as a single byte, 1 for true and 0 for false.
                dest.writeByte(this.isEnd ? (byte) 1 : (byte) 0);
                dest.writeInt(this.isAudition);
            }

            protected StudentListBean(Parcel in) {
                this.headPic = in.readString();
                this.studentName = in.readString();
                this.studentIsLeave = in.readInt();
                this.studentUserId = in.readString();
                this.rewardAmount = in.readInt();
                // Any non-zero byte reads back as true, so the 1 or 0 written above round-trips.
                this.isEnd = in.readByte() != 0;
                this.isAudition = in.readInt();
            }

            /**
             * Android looks up this static CREATOR to rebuild StudentListBean instances from a
             * Parcel; newArray only allocates an array of nulls.
             */
            public static final Creator<StudentListBean> CREATOR = new Creator<StudentListBean>() {
                @Override
                public StudentListBean createFromParcel(Parcel source) {
                    return new StudentListBean(source);
                }

                @Override
                public StudentListBean[] newArray(int size) {
                    return new StudentListBean[size];
                }
            };
        }
    }
}
