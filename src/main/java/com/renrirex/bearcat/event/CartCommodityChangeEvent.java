/*
 * Carries a change to one cart item, either its checked state or its details, as a deleted flag
 * and a SKU id; a deleted item needs no SKU id, and the no-argument constructor leaves it not
 * deleted with SKU id 0.
 */
package com.renrirex.bearcat.event;

/**
 *
 * 购物车item的选中状态或者详细信息发生改变
 * 如果item的isDelete true,则不需要skuId
 *
 */

public class CartCommodityChangeEvent {
    private boolean isDeleted;
    private int skuId;

    public boolean isDeleted() {
        return isDeleted;
    }

    public int getSkuId() {
        return skuId;
    }

    public CartCommodityChangeEvent() {
        isDeleted = false;
    }

    public CartCommodityChangeEvent(boolean isDeleted, int skuId) {
        this.isDeleted = isDeleted;
        this.skuId = skuId;
    }
}
