/*
 * Parcelable holder for a doodle text item: the string, its colour, position and scale, plus the
 * pivot, rotation and size used for transforms. writeToParcel writes five floats, then the text,
 * colour, scale and rotation. The Parcel constructor reads them in that same order, and mRotation
 * travels as an int to match its field type.
 */
package cn.hzw.doodle;

import android.os.Parcel;
import android.os.Parcelable;

public class DoodItemText implements Parcelable {

    public String text;
    public int color;
    public float locationx;
    public float locationy;
    public float scale;

    public float mPivotX;   //旋转、缩放中心X坐标
    public float mPivotY;    //旋转、缩放中心Y坐标
    public int mRotation;  //旋转角度
    public float mSize;             //缩放大小

    public DoodItemText() {

    }

    protected DoodItemText(Parcel in) {
        locationx = in.readFloat();
        locationy = in.readFloat();
        mPivotX = in.readFloat();
        mPivotY = in.readFloat();
        mSize = in.readFloat();

        // readString gives back null when writeString was handed a null text, so text can come
        // back null after a round trip.
        text = in.readString();
        color = in.readInt();
        scale = in.readFloat();
        mRotation = in.readInt();

    }

    public static final Creator<DoodItemText> CREATOR = new Creator<DoodItemText>() {
        @Override
        public DoodItemText createFromParcel(Parcel in) {
            return new DoodItemText(in);
        }

        @Override
        public DoodItemText[] newArray(int size) {
            return new DoodItemText[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(locationx);
        dest.writeFloat(locationy);
        dest.writeFloat(mPivotX);
        dest.writeFloat(mPivotY);
        dest.writeFloat(mSize);

        dest.writeString(text);
        dest.writeInt(color);
        dest.writeFloat(scale);
        dest.writeInt(mRotation);

    }


}
