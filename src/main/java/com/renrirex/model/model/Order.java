/*
 * Models one order with its trade number, status, prices, buyer and delivery data, line items and
 * status history, and parcels the whole tree: BuyerInfo and DeliverInfo go in as nested
 * Parcelables, while the OrderSku and DeliverStatus arrays go through their CREATORs.
 * writeToParcel and the Parcel constructor keep one field order, with freeDeliver, refund,
 * refundNote and orderStatusName at the end, so both must change together. Most fields have
 * setters; id, totalPrice, freeDeliver, refund, refundNote and orderStatusName get values only by
 * unparcelling.
 */
package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Order implements Parcelable {
    private long id;
    private String orderTradeNo;
    private int orderStatus;

    /**
     * Prices are doubles, so sums carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double totalPrice;
    private double itemsPrice;

    private double postage;
    private double refund;
    private String refundNote;
    private boolean freeDeliver;

    private int deliverType;
    private String orderStatusName;
    private String updateTime;

    private BuyerInfo buyerInfo;
    private DeliverInfo deliverInfo;

    private OrderSku[] skuInfoList;
    private String buyerNote;

    private DeliverStatus[] orderStatusList;

    public String getOrderTradeNo() {
        return orderTradeNo;
    }

    public void setOrderTradeNo(String orderTradeNo) {
        this.orderTradeNo = orderTradeNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * The total is computed on each call as itemsPrice plus postage, e.g. 20.5 + 6.0 = 26.5; the
     * totalPrice field that travels in the Parcel is not read here.
     */
    public double getTotalPrice() {
        return itemsPrice + postage;
    }

    public double getItemsPrice() {
        return itemsPrice;
    }

    public void setItemsPrice(double itemsPrice) {
        this.itemsPrice = itemsPrice;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public int getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public BuyerInfo getBuyerInfo() {
        return buyerInfo;
    }

    public void setBuyerInfo(BuyerInfo buyerInfo) {
        this.buyerInfo = buyerInfo;
    }

    public DeliverInfo getDeliverInfo() {
        return deliverInfo;
    }

    public void setDeliverInfo(DeliverInfo deliverInfo) {
        this.deliverInfo = deliverInfo;
    }

    public OrderSku[] getSkuInfoList() {
        return skuInfoList;
    }

    public void setSkuInfoList(OrderSku[] skuInfoList) {
        this.skuInfoList = skuInfoList;
    }

    public String getBuyerNote() {
        return buyerNote;
    }

    public void setBuyerNote(String buyerNote) {
        this.buyerNote = buyerNote;
    }

    public DeliverStatus[] getOrderStatusList() {
        return orderStatusList;
    }

    public long getId() {
        return id;
    }

    public boolean isFreeDeliver() {
        return freeDeliver;
    }

    public double getRefund() {
        return refund;
    }

    public String getReFundNote() {
        return refundNote;
    }

    public void setOrderStatusList(DeliverStatus[] orderStatusList) {
        this.orderStatusList = orderStatusList;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.orderTradeNo);
        dest.writeInt(this.orderStatus);
        // totalPrice is parcelled as stored, keeping its slot in the field order that the
        // constructor reads.
        dest.writeDouble(this.totalPrice);
        dest.writeDouble(this.itemsPrice);
        dest.writeDouble(this.postage);
        dest.writeInt(this.deliverType);
        dest.writeString(this.updateTime);
        dest.writeParcelable(this.buyerInfo, flags);
        dest.writeParcelable(this.deliverInfo, flags);
        dest.writeTypedArray(this.skuInfoList, flags);
        dest.writeString(this.buyerNote);
        dest.writeTypedArray(this.orderStatusList, flags);
        // The flag is written as one byte, 1 for true, and any non-zero byte reads back as true.
        dest.writeByte(freeDeliver ? (byte) 1 : (byte) 0);
        // refund is a double, and refundNote and orderStatusName are strings; a null string
        // written here reads back as null.
        dest.writeDouble(refund);
        dest.writeString(refundNote);
        dest.writeString(orderStatusName);
    }

    /**
     * The no-arg constructor leaves numbers at 0, freeDeliver false and every object field null,
     * so getTotalPrice returns 0.0 until the prices are set.
     */
    public Order() {
    }

    protected Order(Parcel in) {
        this.id = in.readLong();
        this.orderTradeNo = in.readString();
        this.orderStatus = in.readInt();
        this.totalPrice = in.readDouble();
        this.itemsPrice = in.readDouble();
        this.postage = in.readDouble();
        this.deliverType = in.readInt();
        this.updateTime = in.readString();
        this.buyerInfo = in.readParcelable(BuyerInfo.class.getClassLoader());
        this.deliverInfo = in.readParcelable(DeliverInfo.class.getClassLoader());
        // createTypedArray returns null when a null array was written, so getSkuInfoList and
        // getOrderStatusList can return null after unparcelling.
        this.skuInfoList = in.createTypedArray(OrderSku.CREATOR);
        this.buyerNote = in.readString();
        this.orderStatusList = in.createTypedArray(DeliverStatus.CREATOR);
        this.freeDeliver = in.readByte() != 0;
        this.refund = in.readDouble();
        this.refundNote = in.readString();
        this.orderStatusName = in.readString();
    }

    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
