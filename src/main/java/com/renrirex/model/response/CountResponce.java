package com.renrirex.model.response;

/**
 * The number of items in the cart after an add.
 */
public class CountResponce {
    private int count;

    public int getCount() {
        return count;
    }
}
