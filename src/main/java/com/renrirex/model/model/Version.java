package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The latest app version named by the config: its version code and the URL of its package.
 */
public class Version implements Parcelable {
    private int code;
    private String url;

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.url);
    }

    public Version() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Version(Parcel in) {
        this.code = in.readInt();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<Version> CREATOR = new Parcelable.Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel source) {
            return new Version(source);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };
}
