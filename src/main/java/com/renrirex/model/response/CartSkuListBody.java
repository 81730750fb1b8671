/*
 * Wraps one or more CartSkuBody items in an array and makes that array Parcelable; the two public
 * constructors differ only in how they build the array.
 */
package com.renrirex.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CartSkuListBody implements Parcelable {
    public CartSkuListBody(CartSkuBody item) {
        // A null item still gives a one-element array holding null.
        items = new CartSkuBody[]{item};
    }

    public CartSkuListBody(ArrayList<CartSkuBody> cartSkuBodies) {
        // Copies the list into a new array sized to it; a null list throws NullPointerException.
        items = cartSkuBodies.toArray(new CartSkuBody[cartSkuBodies.size()]);
    }

    private CartSkuBody items[];

    public CartSkuBody[] getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(this.items, flags);
    }

    protected CartSkuListBody(Parcel in) {
        // CartSkuBody.CREATOR rebuilds each element, and a null array written above comes back as
        // null.
        this.items = in.createTypedArray(CartSkuBody.CREATOR);
    }

    public static final Parcelable.Creator<CartSkuListBody> CREATOR = new Parcelable.Creator<CartSkuListBody>() {
        @Override
        public CartSkuListBody createFromParcel(Parcel source) {
            return new CartSkuListBody(source);
        }

        @Override
        public CartSkuListBody[] newArray(int size) {
            return new CartSkuListBody[size];
        }
    };
}
