/*
 * Holds how an order is delivered: a type, a name and the DealGroup it belongs to, which is
 * parcelled inside it through DealGroup's own writeToParcel. The Parcel constructor reads
 * deliverType, deliverName and dealGroup in the order writeToParcel writes them.
 */
package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliverInfo implements Parcelable {
    /**
     * deliverType is meant to hold one of these; a new DeliverInfo() has deliverType 0, which
     * equals DELIVER_SEND.
     */
    public static final int DELIVER_SEND = 0;
    public static final int DELIVER_SELF = 1;

    private int deliverType;
    private String deliverName;
    private DealGroup dealGroup;

    public int getDeliverType() {
        return deliverType;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public DealGroup getDealGroup() {
        return dealGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.deliverType);
        dest.writeString(this.deliverName);
        dest.writeParcelable(this.dealGroup, flags);
    }

    public DeliverInfo() {
    }

    protected DeliverInfo(Parcel in) {
        this.deliverType = in.readInt();
        this.deliverName = in.readString();
        // DealGroup's class loader lets readParcelable find DealGroup.CREATOR.
        this.dealGroup = in.readParcelable(DealGroup.class.getClassLoader());
    }

    public static final Parcelable.Creator<DeliverInfo> CREATOR = new Parcelable.Creator<DeliverInfo>() {
        @Override
        public DeliverInfo createFromParcel(Parcel source) {
            return new DeliverInfo(source);
        }

        @Override
        public DeliverInfo[] newArray(int size) {
            return new DeliverInfo[size];
        }
    };
}
