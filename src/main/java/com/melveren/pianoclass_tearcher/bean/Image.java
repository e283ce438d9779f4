/*
 * Value type for a picture that can be written to and read back from a Parcel. Identity rests on
 * path alone, so two Image objects with the same path compare equal and hash alike whatever their
 * name, time or id.
 */
package com.melveren.pianoclass_tearcher.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A picture on the device or of the score store: file path, name, time taken and remote id.
 */
public class Image implements Parcelable {
    public String path;
    public String name;
    public long time;
    public String id;

    public Image(String path, String name, long time, String id) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.id = id;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (path, name, time, id); changing
     * one order without the other scrambles the fields on the reading side.
     */
    protected Image(Parcel in) {
        path = in.readString();
        name = in.readString();
        time = in.readLong();
        id = in.readString();
    }

    /**
     * TextUtils.equals treats two null paths as equal, and hashCode returns 0 for a null path, so
     * equals and hashCode stay consistent in hash-based collections.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Image) {
            return TextUtils.equals(path, ((Image) o).path);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
