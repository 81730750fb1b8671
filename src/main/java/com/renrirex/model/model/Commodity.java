/*
 * Describes a product listing with its prices, stock, images, content blocks and SKUs, and moves
 * it across Android components as a Parcel. Fields are filled only by the Parcel constructor,
 * which must read them in exactly the order writeToParcel writes them; a field added or moved on
 * one side alone shifts every later read. The getters hand out the arrays themselves, so callers
 * share them with this object.
 */
package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class Commodity implements Parcelable {
    /**
     * These are the values the status field is meant to hold; getStatus returns the raw int, and
     * nothing here checks it against them.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_OFFLINE = 1;
    public static final int STATUS_DELETED = 2;

    private long id;
    private String title;
    private int deliver; //运费

    private boolean freeDeliver; //用于表示是否免运费
    private ShopSite webSite;
    private  String url;

    private ImageInfo[] imageInfos;
    private  Content[] contentList; //多个图文介绍

    private int status;  //"0" : 正常，"1" ： 暂停销售, "2"： 删除
    private int stock;
    private int sold;
    private BigDecimal price;
    private BigDecimal marketPrice;
    private String  shortDesc;

    private  String createTime; //商品发布时间
    private  String updateTime; //商品最近更新时间
    private String expireTime; //商品过期时间

    private Sku[] skus; //sku集合

    protected Commodity(Parcel in) {
        id = in.readLong();
        title = in.readString();
        deliver = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        freeDeliver = in.readByte() != 0;
        webSite = in.readParcelable(ShopSite.class.getClassLoader());
        url = in.readString();
        // imageInfos and contentList are rebuilt through their own CREATORs, so those types decide
        // how each element is read.
        imageInfos = in.createTypedArray(ImageInfo.CREATOR);
        contentList = in.createTypedArray(Content.CREATOR);
        status = in.readInt();
        stock = in.readInt();
        sold = in.readInt();
        // BigDecimal is not Parcelable, so price and marketPrice go through Java serialization;
        // the cast is needed because readSerializable returns Serializable.
        price = (BigDecimal) in.readSerializable();
        marketPrice = (BigDecimal) in.readSerializable();
        shortDesc = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        expireTime = in.readString();
        // skus is read last because writeToParcel writes it last; a null array written by
        // writeTypedArray comes back as null, not as an empty array.
        skus = in.createTypedArray(Sku.CREATOR);
    }

    public static final Creator<Commodity> CREATOR = new Creator<Commodity>() {
        @Override
        public Commodity createFromParcel(Parcel in) {
            return new Commodity(in);
        }

        @Override
        public Commodity[] newArray(int size) {
            return new Commodity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeInt(deliver);
        dest.writeByte((byte) (freeDeliver ? 1 : 0));
        dest.writeParcelable(webSite, flags);
        dest.writeString(url);
        dest.writeTypedArray(imageInfos, flags);
        dest.writeTypedArray(contentList, flags);
        dest.writeInt(status);
        dest.writeInt(stock);
        dest.writeInt(sold);
        // Serialization keeps the exact decimal value of both prices, unlike the doubles that
        // Order uses.
        dest.writeSerializable(price);
        dest.writeSerializable(marketPrice);
        dest.writeString(shortDesc);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(expireTime);
        dest.writeTypedArray(skus, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getDeliver() {
        return deliver;
    }

    public boolean isFreeDeliver() {
        return freeDeliver;
    }

    public ShopSite getWebSite() {
        return webSite;
    }

    public String getUrl() {
        return url;
    }

    public ImageInfo[] getImageInfos() {
        return imageInfos;
    }

    public Content[] getContentList() {
        return contentList;
    }

    public int getStatus() {
        return status;
    }

    public int getStock() {
        return stock;
    }

    public int getSold() {
        return sold;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public Sku[] getSkus() {
        return skus;
    }
}
