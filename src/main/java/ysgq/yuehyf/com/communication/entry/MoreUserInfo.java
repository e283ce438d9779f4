/*
 * Parcelable holder for an id, a name and a phoneNumber. The Parcel constructor behind CREATOR
 * reads the three strings back in the order writeToParcel writes them.
 */
package ysgq.yuehyf.com.communication.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the accounts that share a phone number.
 */
public class MoreUserInfo implements Parcelable {

    private String id;
    private String name;
    private String phoneNumber;

    public MoreUserInfo() {
    }

    /**
     * The order must match writeToParcel exactly. All three fields are strings, so a swap would
     * not fail; it would silently put the phone number into name.
     */
    protected MoreUserInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        phoneNumber = in.readString();
    }

    /**
     * Parcel uses this to rebuild single instances and arrays; newArray returns a sized array of
     * nulls.
     */
    public static final Creator<MoreUserInfo> CREATOR = new Creator<MoreUserInfo>() {
        @Override
        public MoreUserInfo createFromParcel(Parcel in) {
            return new MoreUserInfo(in);
        }

        @Override
        public MoreUserInfo[] newArray(int size) {
            return new MoreUserInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phoneNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
