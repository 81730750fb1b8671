package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The province, city and district picked in the area picker. It travels back to the checkout as
 * the "region" result extra.
 */
public class Region implements Parcelable {
    private String province;
    private String city;
    private String district;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Province, city and district joined by spaces for display, e.g. "浙江省 杭州市 西湖区";
     * parts that were not picked are left out.
     */
    public String getRegion() {
        return join(province, city, district);
    }

    static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null && part.length() > 0) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
    }

    public Region() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Region(Parcel in) {
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
    }

    public static final Parcelable.Creator<Region> CREATOR = new Parcelable.Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel source) {
            return new Region(source);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
}
