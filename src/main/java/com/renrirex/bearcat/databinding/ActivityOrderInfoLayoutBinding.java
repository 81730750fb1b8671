/*
 * Binds an Order to the order-detail layout: the status text, the buyer-note views, and two
 * included layouts for delivery info and the bottom bar. setOrder or invalidateAll marks the
 * binding dirty and asks for a rebind. executeBindings later reads the Order once, derives the
 * state name and note visibility, and pushes them into the views and the two child bindings.
 * mDirtyFlags is shared between the setters and executeBindings under this object's lock: bit 1
 * means the order changed, and bit 2 means everything is stale.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.order.done.DeliveryInfoView;
import com.renrirex.bearcat.ui.order.done.OrderBottomBar;
import com.renrirex.bearcat.ui.order.done.OrderState;
import com.renrirex.bearcat.ui.order.process.OrderAddressView;
import com.renrirex.model.model.DeliverInfo;
import com.renrirex.model.model.Order;

public class ActivityOrderInfoLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout commodityParentLay;
    public final LinearLayout contentLay;
    public final DeliveryInfoView deliveryInfoView;
    private final LinearLayout mboundView0;
    private final DeliveryInfoLayoutBinding mboundView1;
    private final OrderBottomLayoutBinding mboundView11;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    public final OrderAddressView orderAddressView;
    public final OrderBottomBar orderBottomBar;
    public final ImageView stateIv;
    /**
     * The constructor's invalidateAll replaces this with 2, so the first pass treats every view as
     * stale.
     */
    private long mDirtyFlags = -1L;
    private Order mOrder;

    static {
        // Twelve slots: 0 to 4 are the tagged views, 5 and 6 are the two included layouts placed
        // inside slot 1, and 7 to 11 are the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"delivery_info_layout", "order_bottom_layout"}, new int[]{5, 6}, new int[]{R.layout.delivery_info_layout, R.layout.order_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_iv, 7);
        sViewsWithIds.put(R.id.delivery_info_view, 8);
        sViewsWithIds.put(R.id.order_address_view, 9);
        sViewsWithIds.put(R.id.commodity_parent_lay, 10);
        sViewsWithIds.put(R.id.order_bottom_bar, 11);
    }

    public ActivityOrderInfoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each array index matches the slot numbers set in the static block, and the casts below
        // depend on that mapping.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.commodityParentLay = (LinearLayout) bindings[10];
        this.contentLay = (LinearLayout) bindings[1];
        this.contentLay.setTag(null);
        this.deliveryInfoView = (DeliveryInfoView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DeliveryInfoLayoutBinding) bindings[5];
        this.mboundView11 = (OrderBottomLayoutBinding) bindings[6];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.orderAddressView = (OrderAddressView) bindings[9];
        this.orderBottomBar = (OrderBottomBar) bindings[11];
        this.stateIv = (ImageView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The child bindings are invalidated as well; otherwise the included layouts would keep
        // stale content after a full refresh.
        this.mboundView1.invalidateAll();
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, because executeBindings flushes both
        // of them.
        if (this.mboundView1.hasPendingBindings() || this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.order:
                // A non-Order value under this id throws ClassCastException; any other id makes
                // the method return false.
                setOrder((Order) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(Order Order) {
        this.mOrder = Order;
        synchronized (this) {
            // OR-ing keeps a pending full refresh (bit 2) from being lost when the order changes
            // before the next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    public Order getOrder() {
        return this.mOrder;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets new bits for the next rebind instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Order order = this.mOrder;
        int orderStatus = 0;
        DeliverInfo deliverInfo = null;
        String buyerNote = null;
        String stateName = null;
        int buyerNoteVisibility = 0;
        // Mask 3 fires for either a new order or a full refresh. With a null order the status
        // stays 0 and the note stays null, so the state name is looked up for status 0 and the
        // note views are hidden.
        if ((dirtyFlags & 3L) != 0L) {
            if (order != null) {
                orderStatus = order.getOrderStatus();
                deliverInfo = order.getDeliverInfo();
                buyerNote = order.getBuyerNote();
            }
            stateName = OrderState.getStateName(orderStatus);
            boolean buyerNoteEmpty = TextUtils.isEmpty(buyerNote);
            if ((dirtyFlags & 3L) != 0L) {
                if (buyerNoteEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // Example: a note of "ring twice" gives VISIBLE, while null or "" gives GONE; the same
            // value is applied to both note views below.
            if (buyerNoteEmpty) {
                buyerNoteVisibility = View.GONE;
            } else {
                buyerNoteVisibility = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The delivery child binding receives only the DeliverInfo, while the bottom-bar child
            // gets the whole Order.
            this.mboundView1.setDelivery(deliverInfo);
            this.mboundView11.setOrder(order);
            TextViewBindingAdapter.setText(this.mboundView2, stateName);
            this.mboundView3.setVisibility(buyerNoteVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, buyerNote);
            this.mboundView4.setVisibility(buyerNoteVisibility);
        }
        // The children are flushed on every pass, not only when the order changed, so their own
        // pending changes are applied here too.
        this.mboundView1.executePendingBindings();
        this.mboundView11.executePendingBindings();
    }

    public static ActivityOrderInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_order_info_layout, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrderInfoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderInfoLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_info_layout, null, false), bindingComponent);
    }

    public static ActivityOrderInfoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderInfoLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must match this layout exactly; a view from any other layout makes
        // bind throw instead of mis-casting its children.
        if ("layout/activity_order_info_layout_0".equals(view.getTag())) {
            return new ActivityOrderInfoLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
