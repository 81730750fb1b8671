/*
 * Holds one text-and-image section and carries it between components as a Parcelable, with its
 * image nested inside the same parcel.
 */
package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture-and-text part of a commodity's introduction (图文介绍).
 */
public class Content implements Parcelable {
    private String text;
    private ImageInfo imageInfo;

    public String getText() {
        return text;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        // writeParcelable records the ImageInfo's class name before its fields, so a null image is
        // written too and reads back as null.
        dest.writeParcelable(this.imageInfo, flags);
    }

    public Content() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Content(Parcel in) {
        this.text = in.readString();
        // ImageInfo's class loader lets readParcelable find the nested class's CREATOR when the
        // parcel is read.
        this.imageInfo = in.readParcelable(ImageInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
