package com.renrirex.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sku and its quantity, sent when adding to the cart, when asking for a pre-order and when
 * creating an order. It travels in an Intent inside CartSkuListBody.
 */
public class CartSkuBody implements Parcelable {
    private long skuId;
    private int quantity;

    public CartSkuBody(long skuId, int quantity) {
        this.skuId = skuId;
        this.quantity = quantity;
    }

    public long getSkuId() {
        return skuId;
    }

    public int getQuantity() {
        return quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.skuId);
        dest.writeInt(this.quantity);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CartSkuBody(Parcel in) {
        this.skuId = in.readLong();
        this.quantity = in.readInt();
    }

    public static final Parcelable.Creator<CartSkuBody> CREATOR = new Parcelable.Creator<CartSkuBody>() {
        @Override
        public CartSkuBody createFromParcel(Parcel source) {
            return new CartSkuBody(source);
        }

        @Override
        public CartSkuBody[] newArray(int size) {
            return new CartSkuBody[size];
        }
    };
}
