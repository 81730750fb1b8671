/*
 * Holds two DealGroup arrays, cities and schools, and makes the pair Parcelable by writing each as
 * a typed array.
 */
package com.renrirex.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrirex.model.model.DealGroup;

public class DealGroupResponse implements Parcelable {
    private DealGroup[] cities;
    private DealGroup[] schools;

    public DealGroup[] getCities() {
        return cities;
    }

    public DealGroup[] getSchools() {
        return schools;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(this.cities, flags);
        // Cities must be written before schools because the Parcel constructor reads them back in
        // that order; changing the order on one side only would put city data into schools.
        dest.writeTypedArray(this.schools, flags);
    }

    public DealGroupResponse() {
    }

    protected DealGroupResponse(Parcel in) {
        // Either array may be null: writeTypedArray records that, and createTypedArray then
        // returns null.
        this.cities = in.createTypedArray(DealGroup.CREATOR);
        this.schools = in.createTypedArray(DealGroup.CREATOR);
    }

    public static final Parcelable.Creator<DealGroupResponse> CREATOR = new Parcelable.Creator<DealGroupResponse>() {
        @Override
        public DealGroupResponse createFromParcel(Parcel source) {
            return new DealGroupResponse(source);
        }

        @Override
        public DealGroupResponse[] newArray(int size) {
            return new DealGroupResponse[size];
        }
    };
}
