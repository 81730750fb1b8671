package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sku line of a cart or an order: the sku id, the commodity's title and image, the sku's
 * title, unit price and quantity, the shop it comes from and its status (0 normal, otherwise no
 * longer on sale). checked is the cart's selection, written back by the cart row's check box.
 */
public class OrderSku implements Parcelable {
    private long id;
    private String title;
    private String skuTitle;
    private double price;
    private int quantity;
    private int status;
    private String imageUrl;
    private ShopSite webSite;
    private boolean checked;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ShopSite getWebSite() {
        return webSite;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.skuTitle);
        dest.writeDouble(this.price);
        dest.writeInt(this.quantity);
        dest.writeInt(this.status);
        dest.writeString(this.imageUrl);
        dest.writeParcelable(this.webSite, flags);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public OrderSku() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected OrderSku(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.skuTitle = in.readString();
        this.price = in.readDouble();
        this.quantity = in.readInt();
        this.status = in.readInt();
        this.imageUrl = in.readString();
        this.webSite = in.readParcelable(ShopSite.class.getClassLoader());
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OrderSku> CREATOR = new Parcelable.Creator<OrderSku>() {
        @Override
        public OrderSku createFromParcel(Parcel source) {
            return new OrderSku(source);
        }

        @Override
        public OrderSku[] newArray(int size) {
            return new OrderSku[size];
        }
    };
}
