package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of an order's delivery history. checked marks a step that has been reached;
 * time is empty for a step not reached yet.
 */
public class DeliverStatus implements Parcelable {
    private String statusName;
    private String time;
    private boolean checked;

    public String getStatusName() {
        return statusName;
    }

    public String getTime() {
        return time;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.statusName);
        dest.writeString(this.time);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public DeliverStatus() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected DeliverStatus(Parcel in) {
        this.statusName = in.readString();
        this.time = in.readString();
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DeliverStatus> CREATOR = new Parcelable.Creator<DeliverStatus>() {
        @Override
        public DeliverStatus createFromParcel(Parcel source) {
            return new DeliverStatus(source);
        }

        @Override
        public DeliverStatus[] newArray(int size) {
            return new DeliverStatus[size];
        }
    };
}
