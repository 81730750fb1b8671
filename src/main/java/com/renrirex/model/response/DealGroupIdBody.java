/*
 * Wraps one integer deal group id so it can be sent in a Parcel; that int is the only state
 * written and read.
 */
package com.renrirex.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DealGroupIdBody implements Parcelable {
    private int dealGroupId;

    public int getDealGroupId() {
        return dealGroupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dealGroupId);
    }

    public DealGroupIdBody(int id) {
        dealGroupId = id;
    }

    protected DealGroupIdBody(Parcel in) {
        // Reads the single int that writeToParcel wrote; adding fields means keeping both methods
        // in the same order.
        this.dealGroupId = in.readInt();
    }

    public static final Parcelable.Creator<DealGroupIdBody> CREATOR = new Parcelable.Creator<DealGroupIdBody>() {
        @Override
        public DealGroupIdBody createFromParcel(Parcel source) {
            return new DealGroupIdBody(source);
        }

        @Override
        public DealGroupIdBody[] newArray(int size) {
            return new DealGroupIdBody[size];
        }
    };
}
