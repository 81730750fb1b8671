/*
 * Shows or hides the action buttons under an order according to its status. A status equal to
 * OrderState.NOTPAYED's value makes the cancel and pay buttons visible. One equal to NOTRECEIPT's
 * value makes the confirm button visible, and any other status leaves those three GONE. The
 * contact button is only looked up by id and is never changed here. setOrder and invalidateAll set
 * dirty bits and request a rebind, and executeBindings applies the visibilities under the combined
 * 0x3 mask.
 */
package com.renrirex.bearcat.databinding;

import android.view.View;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;
import com.renrirex.model.model.Order;

/**
 * Holds the four buttons; only cancel, pay and confirm have their visibility bound.
 */
public class OrderBottomViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The contact button has an id but no binding expression, so the constructor only stores
        // it and executeBindings never touches it.
        sViewsWithIds.put(R.id.order_contact_btn, 4);
    }
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Button orderCancelBtn;
    public final android.widget.Button orderConfirmBtn;
    public final android.widget.Button orderContactBtn;
    public final android.widget.Button orderPayBtn;
    /**
     * The order whose status drives the buttons; it may be null.
     */
    private Order mOrder;

    /**
     * Starts with all bits set so the first pass runs; 0x1 marks a new order and 0x2 a full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public OrderBottomViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: bound views 0 to 3 and the contact button at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderCancelBtn = (android.widget.Button) bindings[1];
        this.orderCancelBtn.setTag(null);
        this.orderConfirmBtn = (android.widget.Button) bindings[3];
        this.orderConfirmBtn.setTag(null);
        this.orderContactBtn = (android.widget.Button) bindings[4];
        this.orderPayBtn = (android.widget.Button) bindings[2];
        this.orderPayBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 still passes the 0x3 check, so a full invalidate
                // reapplies all three visibilities.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.order is accepted; other ids return false, and a non-Order value fails the cast.
        switch (variableId) {
            case BR.order :
                setOrder((Order) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setOrder(Order order) {
        // Setting the order marks bit 0x1, notifies listeners and schedules a rebind, so the
        // buttons change only when executeBindings runs.
        this.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a setOrder made during the
        // pass sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int notPayedVisibility = 0;
        int notReceiptVisibility = 0;
        com.renrirex.model.model.Order order = mOrder;
        int orderOrderStatus = 0;
        boolean isNotPayed = false;
        boolean isNotReceipt = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null order the status stays 0, so all three buttons are hidden.
                if (order != null) {
                    // read order.orderStatus
                    orderOrderStatus = order.getOrderStatus();
                }

                // read order.orderStatus == OrderState.NOTPAYED.state
                isNotPayed = orderOrderStatus == com.renrirex.bearcat.ui.order.done.OrderState.NOTPAYED.getState();
                // read order.orderStatus == OrderState.NOTRECEIPT.state
                isNotReceipt = orderOrderStatus == com.renrirex.bearcat.ui.order.done.OrderState.NOTRECEIPT.getState();
            if((dirtyFlags & 0x3L) != 0) {
                if(isNotPayed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNotReceipt) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // Example: a status equal to NOTPAYED's value gives VISIBLE for cancel and pay,
                // and GONE for confirm unless that value also equals NOTRECEIPT's.
                if(isNotPayed) {
                        notPayedVisibility = android.view.View.VISIBLE;
                }
                else {
                        notPayedVisibility = android.view.View.GONE;
                }
                if(isNotReceipt) {
                        notReceiptVisibility = android.view.View.VISIBLE;
                }
                else {
                        notReceiptVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Cancel and pay share notPayedVisibility, so they always show and hide together.
                this.orderCancelBtn.setVisibility(notPayedVisibility);
                this.orderConfirmBtn.setVisibility(notReceiptVisibility);
                this.orderPayBtn.setVisibility(notPayedVisibility);
        }
    }

    public static OrderBottomViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderBottomViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<OrderBottomViewBinding>inflate(inflater, com.renrirex.bearcat.R.layout.order_bottom_view, root, attachToRoot, bindingComponent);
    }
    public static OrderBottomViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderBottomViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, then checked and bound through bind.
        return bind(inflater.inflate(com.renrirex.bearcat.R.layout.order_bottom_view, null, false), bindingComponent);
    }
    public static OrderBottomViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderBottomViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from any other layout throws
        // RuntimeException before any slot is mapped.
        if (!"layout/order_bottom_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderBottomViewBinding(bindingComponent, view);
    }
}
