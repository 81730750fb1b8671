package com.renrirex.bearcat.ui.social.login.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a social platform tells about the account that signed in (the platform, its open id, name
 * and avatar), passed on to the register page.
 */
public class SocialLoginInfo implements Parcelable {
    private String socialType;
    private String openid;
    private String name;
    private String avatar;

    protected SocialLoginInfo(Parcel in) {
        socialType = in.readString();
        openid = in.readString();
        name = in.readString();
        avatar = in.readString();
    }

    public static final Creator<SocialLoginInfo> CREATOR = new Creator<SocialLoginInfo>() {
        @Override
        public SocialLoginInfo createFromParcel(Parcel in) {
            return new SocialLoginInfo(in);
        }

        @Override
        public SocialLoginInfo[] newArray(int size) {
            return new SocialLoginInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(socialType);
        dest.writeString(openid);
        dest.writeString(name);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
