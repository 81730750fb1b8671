package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the server says to share for a commodity, a deal or an album: a title, a short text and
 * the page URL.
 */
public class ShareMessage implements Parcelable {
    private String title;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Turns every null field into empty text, so the share handlers never meet a null.
     */
    public void avoidNull() {
        if (title == null) {
            title = "";
        }
        if (content == null) {
            content = "";
        }
        if (url == null) {
            url = "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.url);
    }

    public ShareMessage() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ShareMessage(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<ShareMessage> CREATOR = new Parcelable.Creator<ShareMessage>() {
        @Override
        public ShareMessage createFromParcel(Parcel source) {
            return new ShareMessage(source);
        }

        @Override
        public ShareMessage[] newArray(int size) {
            return new ShareMessage[size];
        }
    };
}
