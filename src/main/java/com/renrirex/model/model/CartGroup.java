/*
 * Groups cart line items under a deal name and id and carries them between Android components as a
 * Parcel. writeToParcel and the protected Parcel constructor must handle the list, the name and
 * the id in the same order, because a Parcel is read back by position.
 */
package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CartGroup implements Parcelable {

    private ArrayList<OrderSku> skuInfoList;
    private String dealName;
    private int id;

    public ArrayList<OrderSku> getSkuInfoList() {
        return skuInfoList;
    }

    public String getDealName() {
        return dealName;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.skuInfoList);
        dest.writeString(this.dealName);
        dest.writeInt(this.id);
    }

    protected CartGroup(Parcel in) {
        // createTypedArrayList rebuilds the ArrayList element by element through OrderSku.CREATOR,
        // matching the writeTypedList call in writeToParcel.
        this.skuInfoList = in.createTypedArrayList(OrderSku.CREATOR);
        this.dealName = in.readString();
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<CartGroup> CREATOR = new Parcelable.Creator<CartGroup>() {
        @Override
        public CartGroup createFromParcel(Parcel source) {
            return new CartGroup(source);
        }

        @Override
        public CartGroup[] newArray(int size) {
            return new CartGroup[size];
        }
    };
}
