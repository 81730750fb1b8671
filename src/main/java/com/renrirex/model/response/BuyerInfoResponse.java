/*
 * Carries a single postage amount and makes it Parcelable, writing and reading that one double so
 * it can travel in a Parcel.
 */
package com.renrirex.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BuyerInfoResponse implements Parcelable {
    private double postage;

    public double getPostage() {
        return postage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor taking a Parcel reads exactly this one double back, so any field added
        // must be written and read in the same order in both places.
        dest.writeDouble(this.postage);
    }

    public BuyerInfoResponse() {
    }

    protected BuyerInfoResponse(Parcel in) {
        this.postage = in.readDouble();
    }

    public static final Parcelable.Creator<BuyerInfoResponse> CREATOR = new Parcelable.Creator<BuyerInfoResponse>() {
        @Override
        public BuyerInfoResponse createFromParcel(Parcel source) {
            return new BuyerInfoResponse(source);
        }

        @Override
        public BuyerInfoResponse[] newArray(int size) {
            return new BuyerInfoResponse[size];
        }
    };
}
