/*
 * Android Parcelable holder for one bitmap placed on a doodle, with its position, rotation pivot,
 * rotation angle and size. writeToParcel writes the bitmap first and then six floats. The Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order, so any change to
 * one sequence must be mirrored in the other.
 */
package cn.hzw.doodle;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class DoodItemBitmap implements Parcelable {

    public Bitmap mbitmap;
    public float locationx;
    public float locationy;

    public float mPivotX;   //旋转中心X坐标
    public float mPivotY;    //旋转中心Y坐标
    public float mRotation;  //旋转角度
    public float mSize;

    public DoodItemBitmap() {

    }

    protected DoodItemBitmap(Parcel in){

        // The bitmap is read with Bitmap's own CREATOR so it consumes exactly what
        // mbitmap.writeToParcel wrote, leaving the parcel positioned at locationx.
        mbitmap = Bitmap.CREATOR.createFromParcel(in);
        locationx = in.readFloat();
        locationy = in.readFloat();
        mPivotX = in.readFloat();
        mPivotY = in.readFloat();
        mRotation = in.readFloat();
        mSize = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mbitmap must be non-null here, otherwise this call throws before any float is written.
        mbitmap.writeToParcel(dest,0);
        dest.writeFloat(locationx);
        dest.writeFloat(locationy);
        dest.writeFloat(mPivotX);
        dest.writeFloat(mPivotY);
        dest.writeFloat(mRotation);
        dest.writeFloat(mSize);
    }


    public static final Creator<DoodItemBitmap> CREATOR = new Creator<DoodItemBitmap>() {
        @Override
        public DoodItemBitmap createFromParcel(Parcel in) {
            return new DoodItemBitmap(in);
        }

        @Override
        public DoodItemBitmap[] newArray(int size) {
            return new DoodItemBitmap[size];
        }
    };

}
