/*
 * Holds the views of the delivery_info_view layout and copies one DeliverStatus into two of its
 * text views. A caller gets an instance from inflate or bind, then calls setDeliverStatus directly
 * or through setVariable. Each setter call, and invalidateAll, marks bits in mDirtyFlags under the
 * object's lock and asks for a rebind. executeBindings later takes and clears those bits and
 * writes the status name and the time. Bit 1 means the status changed and bit 2 means refresh
 * everything, so any nonzero value of flags & 3 rewrites both text views.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;
import com.renrirex.bearcat.widget.DeliveryStateView;
import com.renrirex.model.model.DeliverStatus;

public class DeliveryInfoViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots of the array that mapBindings returns; slots 0 to 2 are not in this
     * map, and those are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_lay, 3);
        sViewsWithIds.put(R.id.expand_cb, 4);
        sViewsWithIds.put(R.id.delivery_state_view, 5);
    }

    public final TextView deliveryStateTv;
    public final DeliveryStateView deliveryStateView;
    public final CheckBox expandCb;
    public final RelativeLayout headLay;
    private DeliverStatus mDeliverStatus;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;

    public DeliveryInfoViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 6 slots, one for each view index from 0 to 5 used below; the count must cover
        // the highest index put in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.deliveryStateTv = (TextView) bindings[1];
        this.deliveryStateTv.setTag(null);
        this.deliveryStateView = (DeliveryStateView) bindings[5];
        this.expandCb = (CheckBox) bindings[4];
        this.headLay = (RelativeLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass while mDeliverStatus is still null, so both text views
        // are first given null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 2 alone still passes the & 3 checks in executeBindings,
            // so every bound view is rewritten.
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

    /**
     * Returns true only for BR.deliverStatus; a value of another type for that id fails the cast
     * with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.deliverStatus :
                setDeliverStatus((DeliverStatus) variable);
                return true;
            default :
                return false;
        }
    }

    public void setDeliverStatus(DeliverStatus deliverStatus) {
        // The field is written outside the lock; only the dirty bit is guarded.
        mDeliverStatus = deliverStatus;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells observers of this binding about the change before the rebind is requested.
        notifyPropertyChanged(BR.deliverStatus);
        super.requestRebind();
    }

    public DeliverStatus getDeliverStatus() {
        return mDeliverStatus;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0;
        String deliverStatusStatusName = null;
        String deliverStatusTime = null;

        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrirex.model.model.DeliverStatus deliverStatus = mDeliverStatus;
        if ((dirtyFlags & 3) != 0) {
            // With a null status both strings stay null, and null is what the two text views
            // receive.
            if (deliverStatus != null) {
                deliverStatusStatusName = deliverStatus.getStatusName();
                deliverStatusTime = deliverStatus.getTime();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.deliveryStateTv, deliverStatusStatusName);
            TextViewBindingAdapter.setText(this.mboundView2, deliverStatusTime);
        }
    }

    public static DeliveryInfoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds the binding for it in one call.
     */
    public static DeliveryInfoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.delivery_info_view, root, attachToRoot, bindingComponent);
    }
    public static DeliveryInfoViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DeliveryInfoViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the returned root view is not attached to any
        // parent.
        return bind(inflater.inflate(R.layout.delivery_info_view, null, false), bindingComponent);
    }
    public static DeliveryInfoViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DeliveryInfoViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's tag, such as a view from another layout,
        // before the constructor walks its tree.
        if (!"layout/delivery_info_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeliveryInfoViewBinding(bindingComponent, view);
    }
}
