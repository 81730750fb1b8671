package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The person of a deal group who takes in the parcels for everyone, with a phone number.
 */
public class Contact implements Parcelable {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phone);
    }

    public Contact() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Contact(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
