package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the area tree (province, city or district). parentId is 0 for a province;
 * parent is true when the area has children of its own (a city).
 */
public class Area implements Parcelable {
    private int id;
    private String name;
    private int parentId;
    private boolean parent;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public boolean isParent() {
        return parent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.parentId);
        dest.writeByte(this.parent ? (byte) 1 : (byte) 0);
    }

    public Area() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Area(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.parentId = in.readInt();
        this.parent = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Area> CREATOR = new Parcelable.Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel source) {
            return new Area(source);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
