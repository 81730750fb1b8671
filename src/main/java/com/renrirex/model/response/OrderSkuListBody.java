/*
 * Bundles a buyer info id with the OrderSkuBody entries of an order and makes the whole tree
 * Parcelable: writing the list writes each entry, which in turn writes its note, postage and cart
 * items.
 */
package com.renrirex.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSkuListBody implements Parcelable {
    private int buyerInfoId;
    private OrderSkuBody[] orderItems;

    public OrderSkuListBody(int buyerInfoId, OrderSkuBody[] orderItems) {
        this.buyerInfoId = buyerInfoId;
        this.orderItems = orderItems;
    }

    public int getBuyerInfoId() {
        return buyerInfoId;
    }

    public void setBuyerInfoId(int buyerInfoId) {
        this.buyerInfoId = buyerInfoId;
    }

    public OrderSkuBody[] getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(OrderSkuBody[] orderItems) {
        this.orderItems = orderItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.buyerInfoId);
        // writeTypedArray calls each OrderSkuBody's own writeToParcel, so the nested layout is set
        // by that class.
        dest.writeTypedArray(this.orderItems, flags);
    }

    protected OrderSkuListBody(Parcel in) {
        this.buyerInfoId = in.readInt();
        // Reads the id first and the entries second, mirroring writeToParcel; OrderSkuBody.CREATOR
        // rebuilds each entry.
        this.orderItems = in.createTypedArray(OrderSkuBody.CREATOR);
    }

    public static final Parcelable.Creator<OrderSkuListBody> CREATOR = new Parcelable.Creator<OrderSkuListBody>() {
        @Override
        public OrderSkuListBody createFromParcel(Parcel source) {
            return new OrderSkuListBody(source);
        }

        @Override
        public OrderSkuListBody[] newArray(int size) {
            return new OrderSkuListBody[size];
        }
    };
}
