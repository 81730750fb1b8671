/*
 * Keeps five order counters as plain getters and setters, with no Parcel support and no logic
 * linking them.
 */
package com.renrirex.model.model;

/**
 * The user's order counts per status: all, unpaid, unshipped, shipped and finished.
 */
public class OrderCount {
    /**
     * The counters are independent: setting unpay or shipped never changes all, so whoever fills
     * them must keep any sum in step.
     */
    private int all;
    private int unpay;
    private int unshipped;
    private int shipped;
    private int finished;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getUnpay() {
        return unpay;
    }

    public void setUnpay(int unpay) {
        this.unpay = unpay;
    }

    public int getUnshipped() {
        return unshipped;
    }

    public void setUnshipped(int unshipped) {
        this.unshipped = unshipped;
    }

    public int getShipped() {
        return shipped;
    }

    public void setShipped(int shipped) {
        this.shipped = shipped;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }
}
