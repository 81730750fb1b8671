/*
 * Gathers what a checkout submits, namely buyer info, a pay type, a total and the orders being
 * paid. It parcels them as buyerInfo, payType, totalPrice and items, the order in which the Parcel
 * constructor reads them back. Each Order in items is written through its own writeToParcel and
 * rebuilt through Order.CREATOR.
 */
package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderProcess implements Parcelable {
    /**
     * Value of payType for Alipay.
     */
    public static final int PAYTYPE_ALI = 0;

    private BuyerInfo buyerInfo;
    /**
     * payType has no setter, so a new OrderProcess() keeps 0, which equals PAYTYPE_ALI.
     */
    private int payType;
    private double totalPrice;
    /**
     * items has no setter either, so it stays null on a new OrderProcess().
     */
    private Order[] items;

    public BuyerInfo getBuyerInfo() {
        return buyerInfo;
    }

    public int getPayType() {
        return payType;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public Order[] getItems() {
        return items;
    }

    public void setBuyerInfo(BuyerInfo buyerInfo) {
        this.buyerInfo = buyerInfo;
    }

    /**
     * totalPrice is stored as given; nothing here sums the Orders in items.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.buyerInfo, flags);
        dest.writeInt(this.payType);
        dest.writeDouble(this.totalPrice);
        dest.writeTypedArray(this.items, flags);
    }

    public OrderProcess() {
    }

    protected OrderProcess(Parcel in) {
        this.buyerInfo = in.readParcelable(BuyerInfo.class.getClassLoader());
        this.payType = in.readInt();
        this.totalPrice = in.readDouble();
        this.items = in.createTypedArray(Order.CREATOR);
    }

    public static final Creator<OrderProcess> CREATOR = new Creator<OrderProcess>() {
        @Override
        public OrderProcess createFromParcel(Parcel source) {
            return new OrderProcess(source);
        }

        @Override
        public OrderProcess[] newArray(int size) {
            return new OrderProcess[size];
        }
    };
}
