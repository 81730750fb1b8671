/*
 * Event object that carries one order id, set at construction and read through a getter.
 */
package com.renrirex.bearcat.event;

/**
 *
 * 订单状态发生改变(取消、付款、确认收货)
 *
 */

public class OrderStateChangeEvent {
    private long orderId;

    public long getOrderId() {
        return orderId;
    }

    public OrderStateChangeEvent(long orderId) {
        this.orderId = orderId;
    }
}
