/*
 * Feeds three order counts from one OrderCount object into three OrderView widgets of the
 * home_profile_content_layout layout and exposes a text view for the full order list.
 * setOrderCount or setVariable stores the object, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock. When a bit
 * is set, it reads the unpaid, unshipped and shipped counts and passes each to its OrderView
 * through setQuantity. A null OrderCount leaves all three counts at 0.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.order.done.OrderView;
import com.renrirex.model.model.OrderCount;

public class HomeProfileContentLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only view_all_order_tv is looked up by id, into slot 4; slots 0 to 3 come from tagged views,
     * whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_all_order_tv, 4);
    }

    private OrderCount mOrderCount;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final OrderView mboundView1;
    private final OrderView mboundView2;
    private final OrderView mboundView3;
    /**
     * Public, and executeBindings never writes to it.
     */
    public final TextView viewAllOrderTv;

    public HomeProfileContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots cover indexes 0 to 4; a smaller count would leave no room for the id-mapped
        // view at index 4.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (OrderView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (OrderView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (OrderView) bindings[3];
        this.mboundView3.setTag(null);
        // Unlike the tagged views above, this one is mapped by id, and its tag is left as it is.
        this.viewAllOrderTv = (TextView) bindings[4];
        setRootTag(root);
        // Queues the first pass, which runs with no OrderCount set and so shows 0 on all three
        // OrderViews.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.orderCount :
                // A value for this id that is not an OrderCount fails the cast with
                // ClassCastException.
                setOrderCount((OrderCount) variable);
                return true;
            default :
                return false;
        }
    }

    public void setOrderCount(OrderCount orderCount) {
        mOrderCount = orderCount;
        synchronized (this) {
            // Only the flag update is locked; mOrderCount is assigned just before it, outside the
            // lock.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.orderCount);
        super.requestRebind();
    }

    public OrderCount getOrderCount() {
        return mOrderCount;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0;
        int orderCountUnpay = 0;
        int orderCountUnshipped = 0;
        int orderCountShipped = 0;

        // Snapshotting and clearing the bits together means a setOrderCount during this pass sets
        // bit 1 again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrirex.model.model.OrderCount orderCount = mOrderCount;
        if ((dirtyFlags & 3L) != 0) {
            // Example: with a null orderCount the three locals keep their initial 0, so each
            // OrderView is set to 0 rather than keeping its old number.
            if (orderCount != null) {
                orderCountUnpay = orderCount.getUnpay();
                orderCountUnshipped = orderCount.getUnshipped();
                orderCountShipped = orderCount.getShipped();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The order is fixed by the layout: view 1 gets unpaid, 2 unshipped, 3 shipped.
            this.mboundView1.setQuantity(orderCountUnpay);
            this.mboundView2.setQuantity(orderCountUnshipped);
            this.mboundView3.setQuantity(orderCountShipped);
        }
    }

    public static HomeProfileContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeProfileContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.home_profile_content_layout, root, attachToRoot, bindingComponent);
    }
    public static HomeProfileContentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeProfileContentLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_profile_content_layout, null, false), bindingComponent);
    }
    public static HomeProfileContentLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeProfileContentLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's tag; the exception text includes the tag
        // the view actually had.
        if (!"layout/home_profile_content_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeProfileContentLayoutBinding(bindingComponent, view);
    }
}
