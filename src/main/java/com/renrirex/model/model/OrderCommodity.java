/*
 * Holds one line of an order summary, with a title, unit price, count, checked flag and total, and
 * parcels the five fields in the order the Parcel constructor reads them.
 */
package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderCommodity implements Parcelable {

    private String  title;
    /**
     * unitPrice has no setter, so it gets a value only from a Parcel.
     */
    private double unitPrice;
    private int count;
    private boolean checked;
    private double totalPrice;

    protected OrderCommodity(Parcel in) {
        title = in.readString();
        unitPrice = in.readDouble();
        count = in.readInt();
        checked = in.readByte() != 0;
        totalPrice = in.readDouble();
    }

    public static final Creator<OrderCommodity> CREATOR = new Creator<OrderCommodity>() {
        @Override
        public OrderCommodity createFromParcel(Parcel in) {
            return new OrderCommodity(in);
        }

        @Override
        public OrderCommodity[] newArray(int size) {
            return new OrderCommodity[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public int getCount() {
        return count;
    }

    public boolean isChecked() {
        return checked;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The total is stored as given, not computed from unitPrice and count; a caller that changes
     * count with setCount must set the total too, e.g. a unit price of 3.5 times a count of 4
     * gives 14.0.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeDouble(unitPrice);
        parcel.writeInt(count);
        // checked becomes one byte, 1 or 0, and any non-zero byte reads back as true.
        parcel.writeByte((byte) (checked ? 1 : 0));
        parcel.writeDouble(totalPrice);
    }
}
