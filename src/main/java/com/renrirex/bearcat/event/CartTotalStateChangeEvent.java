/*
 * Carries the whole cart's state after a change, whether every item is checked and the total
 * price, both set once in the constructor and only read afterwards.
 */
package com.renrirex.bearcat.event;

/**
 *
 * 购物车状态发生改变
 *
 */

public class CartTotalStateChangeEvent {
    private boolean isAllChecked;
    private double totalPrice;

    public boolean isAllChecked() {
        return isAllChecked;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public CartTotalStateChangeEvent(boolean isAllChecked, double totalPrice) {
        this.isAllChecked = isAllChecked;
        this.totalPrice = totalPrice;
    }
}
