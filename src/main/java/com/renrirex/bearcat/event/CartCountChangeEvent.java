package com.renrirex.bearcat.event;

/**
 *
 * 购物车数量发生改变
 *
 */

public class CartCountChangeEvent {
}
