/*
 * Parcelable holder for a doodle path item's position and colour. writeToParcel writes locationx,
 * locationy and then mcolor as an int. The Parcel constructor reads the same three values in the
 * same order, so a round trip through CREATOR restores those fields.
 */
package cn.hzw.doodle;

import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;

public class DoodItemPath implements Parcelable {

    public Path mpath;
    public float locationx;
    public float locationy;
    public int mcolor;

    public DoodItemPath() {

    }

    protected DoodItemPath(Parcel in) {
        locationx = in.readFloat();
        locationy = in.readFloat();
        mcolor =in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(locationx);
        dest.writeFloat(locationy);
        dest.writeInt(mcolor);
    }

    public static final Creator<DoodItemPath> CREATOR = new Creator<DoodItemPath>() {
        @Override
        public DoodItemPath createFromParcel(Parcel in) {
            return new DoodItemPath(in);
        }

        @Override
        public DoodItemPath[] newArray(int size) {
            return new DoodItemPath[size];
        }
    };

}
