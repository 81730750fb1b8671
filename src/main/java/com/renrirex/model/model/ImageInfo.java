package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of a commodity: its id, URL and pixel size. width and height are 0 when
 * the server does not know them; the content card then uses a fixed size.
 */
public class ImageInfo implements Parcelable {
    private long id;
    private String url;
    private int width;
    private int height;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public ImageInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ImageInfo(Parcel in) {
        this.id = in.readLong();
        this.url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Parcelable.Creator<ImageInfo> CREATOR = new Parcelable.Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
