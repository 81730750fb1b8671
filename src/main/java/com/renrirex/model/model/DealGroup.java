/*
 * Identifies a deal group by id, name and kind, with a nested Contact, and parcels them in the
 * fixed order id, name, kind, contacts that the Parcel constructor reads back. The public no-arg
 * constructor leaves every field at its default: 0 for the ints and null for name and contacts.
 */
package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DealGroup implements Parcelable {
    /**
     * kind is read and written as a plain int; nothing here limits it to these two values.
     */
    public static final int DEAL_TYPE_SCHOOL = 1;
    public static final int DEAL_TYPE_CITY = 2;

    private int id;
    private String name;
    private int kind;
    private Contact contacts;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getKind() {
        return kind;
    }

    public Contact getContacts() {
        return contacts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.kind);
        dest.writeParcelable(this.contacts, flags);
    }

    public DealGroup() {
    }

    protected DealGroup(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.kind = in.readInt();
        this.contacts = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Parcelable.Creator<DealGroup> CREATOR = new Parcelable.Creator<DealGroup>() {
        @Override
        public DealGroup createFromParcel(Parcel source) {
            return new DealGroup(source);
        }

        @Override
        public DealGroup[] newArray(int size) {
            return new DealGroup[size];
        }
    };
}
