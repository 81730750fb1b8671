package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * The splash ad of the config: the image shown on the splash screen, the URL opened when it is
 * tapped, and the time after which it is no longer shown (null: never expires).
 */
public class Ad implements Parcelable {
    private String imageUrl;
    private String url;
    private Date expireTime;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.url);
        // A null expireTime travels as -1 and is read back as null.
        dest.writeLong(this.expireTime == null ? -1 : this.expireTime.getTime());
    }

    public Ad() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Ad(Parcel in) {
        this.imageUrl = in.readString();
        this.url = in.readString();
        long time = in.readLong();
        this.expireTime = time == -1 ? null : new Date(time);
    }

    public static final Parcelable.Creator<Ad> CREATOR = new Parcelable.Creator<Ad>() {
        @Override
        public Ad createFromParcel(Parcel source) {
            return new Ad(source);
        }

        @Override
        public Ad[] newArray(int size) {
            return new Ad[size];
        }
    };
}
