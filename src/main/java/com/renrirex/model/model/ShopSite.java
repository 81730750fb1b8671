package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The shop (site) a commodity comes from: its name and a short description.
 * desc may be absent; the supplier block is then hidden.
 */
public class ShopSite implements Parcelable {
    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.desc);
    }

    public ShopSite() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ShopSite(Parcel in) {
        this.name = in.readString();
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<ShopSite> CREATOR = new Parcelable.Creator<ShopSite>() {
        @Override
        public ShopSite createFromParcel(Parcel source) {
            return new ShopSite(source);
        }

        @Override
        public ShopSite[] newArray(int size) {
            return new ShopSite[size];
        }
    };
}
