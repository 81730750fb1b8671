/*
 * Describes one order entry, made of a buyer note, a postage amount and the cart items it covers,
 * with getters and setters for each and Parcel support in that field order.
 */
package com.renrirex.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSkuBody implements Parcelable {
    private String buyerNote;
    private double postage;
    /**
     * The constructor and setter keep the caller's array itself, so later changes to that array
     * show through here.
     */
    private CartSkuBody skuItems []; // order item

    public OrderSkuBody(String buyerNote, double postage, CartSkuBody[] cartSkuBody) {
        this.buyerNote = buyerNote;
        this.postage = postage;
        this.skuItems = cartSkuBody;
    }

    public String getBuyerNote() {
        return buyerNote;
    }

    public void setBuyerNote(String buyerNote) {
        this.buyerNote = buyerNote;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public CartSkuBody[] getSkuItems() {
        return skuItems;
    }

    public void setSkuItems(CartSkuBody[] skuItems) {
        this.skuItems = skuItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads note, postage and items in exactly this order; a null note
        // or item array is written and read back as null.
        dest.writeString(this.buyerNote);
        dest.writeDouble(this.postage);
        dest.writeTypedArray(this.skuItems, flags);
    }

    protected OrderSkuBody(Parcel in) {
        this.buyerNote = in.readString();
        this.postage = in.readDouble();
        // CartSkuBody.CREATOR rebuilds each element.
        this.skuItems = in.createTypedArray(CartSkuBody.CREATOR);
    }

    public static final Parcelable.Creator<OrderSkuBody> CREATOR = new Parcelable.Creator<OrderSkuBody>() {
        @Override
        public OrderSkuBody createFromParcel(Parcel source) {
            return new OrderSkuBody(source);
        }

        @Override
        public OrderSkuBody[] newArray(int size) {
            return new OrderSkuBody[size];
        }
    };
}
