package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * One option of a commodity (size, colour...): its own title, price, stock and image.
 */
public class Sku implements Parcelable {
    private long id;
    private String title;
    private BigDecimal price;
    private int stock;
    private String imageUrl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        // The price travels as its exact decimal text; null stays null.
        dest.writeString(this.price == null ? null : this.price.toString());
        dest.writeInt(this.stock);
        dest.writeString(this.imageUrl);
    }

    public Sku() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Sku(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        String priceText = in.readString();
        this.price = priceText == null ? null : new BigDecimal(priceText);
        this.stock = in.readInt();
        this.imageUrl = in.readString();
    }

    public static final Parcelable.Creator<Sku> CREATOR = new Parcelable.Creator<Sku>() {
        @Override
        public Sku createFromParcel(Parcel source) {
            return new Sku(source);
        }

        @Override
        public Sku[] newArray(int size) {
            return new Sku[size];
        }
    };
}
