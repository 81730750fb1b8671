package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The buyer's delivery address: receiver name, phone, area (province, city and region, the
 * district) and the detailed address. id is 0 until the server has stored it; postage is what the
 * server charges for delivery to this address.
 */
public class BuyerInfo implements Parcelable {
    private int id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String region;
    private String address;
    private double postage;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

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

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getPostage() {
        return postage;
    }

    /**
     * Province, city and region joined for display, the same way as Region.getRegion().
     */
    public String getCompleteRegion() {
        return Region.join(province, city, region);
    }

    /**
     * The whole address on one line: the area followed by the detailed address.
     */
    public String getCompleteInfo() {
        return Region.join(getCompleteRegion(), address);
    }

    /**
     * True when name, phone, area and address are all filled.
     */
    public boolean isValid() {
        return filled(name) && filled(phone) && filled(getCompleteRegion()) && filled(address);
    }

    private static boolean filled(String text) {
        return text != null && text.trim().length() > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.region);
        dest.writeString(this.address);
        dest.writeDouble(this.postage);
    }

    public BuyerInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BuyerInfo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.region = in.readString();
        this.address = in.readString();
        this.postage = in.readDouble();
    }

    public static final Parcelable.Creator<BuyerInfo> CREATOR = new Parcelable.Creator<BuyerInfo>() {
        @Override
        public BuyerInfo createFromParcel(Parcel source) {
            return new BuyerInfo(source);
        }

        @Override
        public BuyerInfo[] newArray(int size) {
            return new BuyerInfo[size];
        }
    };
}
