/*
 * Parcelable container for a list of doodle text items. writeToParcel hands the list to
 * writeTypedList, which writes each element through DoodItemText.writeToParcel. The Parcel
 * constructor rebuilds the list with readTypedList and DoodItemText.CREATOR.
 */
package cn.hzw.doodle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DoodViewItem implements Parcelable {

    public ArrayList<DoodItemText> midoodleItemtxtlist;

    protected DoodViewItem(Parcel in) {

        // readTypedList fills a list supplied by the caller, so the list must exist before the
        // call.
        midoodleItemtxtlist = new ArrayList<>();
        in.readTypedList(midoodleItemtxtlist, DoodItemText.CREATOR);

    }
    public DoodViewItem() {

        midoodleItemtxtlist = new ArrayList<>();
    }

    public static final Creator<DoodViewItem> CREATOR = new Creator<DoodViewItem>() {
        @Override
        public DoodViewItem createFromParcel(Parcel in) {
            return new DoodViewItem(in);
        }

        @Override
        public DoodViewItem[] newArray(int size) {
            return new DoodViewItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(midoodleItemtxtlist);
    }
}
