/*
 * Binds the order processing row. It keeps one Order, pushes its buyer note into an editable
 * field, and hands the order and its delivery info to two included layouts whose bindings it owns
 * and drives. Setting the order marks a dirty bit and schedules executeBindings. That pass reads
 * the order once, writes the three targets, then flushes both child bindings. Text typed into the
 * note field flows back through the inverse listener into the same Order, so field and model stay
 * linked both ways. Changes reported by the included bindings only mark this binding dirty.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;
import com.renrirex.model.model.DeliverInfo;
import com.renrirex.model.model.Order;

public class OrderProcessViewHolderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout backInfoLay;
    public final EditText backUpEt;
    private InverseBindingListener backUpEtTextListener;
    public final TextView backUpTv;
    public final OrderBottomLayoutBinding bottomLay;
    public final LinearLayout commodityLay;
    public final DeliveryInfoLayoutBinding deliveryInfoLay;
    private long mDirtyFlags;
    private Order mOrder;
    private final RelativeLayout rootLay;

    // Writes the edited note text back into the bound order.
    class BackUpEtTextListener implements InverseBindingListener {
        BackUpEtTextListener() {
        }

        public void onChange() {
            // Reads the field's current text as a String each time the text watcher fires.
            String buyerNote = TextViewBindingAdapter.getTextString(OrderProcessViewHolderBinding.this.backUpEt);
            Order order = OrderProcessViewHolderBinding.this.mOrder;
            // With no order bound, the typed note is dropped and stored nowhere.
            boolean orderNotNull = order != null;
            if (orderNotNull) {
                order.setBuyerNote(buyerNote);
            }
        }
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(7);
        sIncludes = includedLayouts;
        // The root (slot 0) includes two layouts whose bindings land in slots 2 and 3. Slot 1 is
        // the tagged note field, and the id-only views fill slots 4 to 6, for 7 slots in all.
        includedLayouts.setIncludes(0, new String[]{"delivery_info_layout", "order_bottom_layout"}, new int[]{2, 3}, new int[]{R.layout.delivery_info_layout, R.layout.order_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commodity_lay, 4);
        sViewsWithIds.put(R.id.back_info_lay, 5);
        sViewsWithIds.put(R.id.back_up_tv, 6);
    }

    public OrderProcessViewHolderBinding(DataBindingComponent bindingComponent, View root) {
        // Registers two local observers, numbered 0 and 1 in onFieldChange, one for each included
        // binding.
        super(bindingComponent, root, 2);
        // Created before mapBindings so it exists when the first executeBindings installs it on
        // backUpEt.
        this.backUpEtTextListener = new BackUpEtTextListener();
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backInfoLay = (LinearLayout) bindings[5];
        this.backUpEt = (EditText) bindings[1];
        this.backUpEt.setTag(null);
        this.backUpTv = (TextView) bindings[6];
        this.bottomLay = (OrderBottomLayoutBinding) bindings[3];
        this.commodityLay = (LinearLayout) bindings[4];
        this.deliveryInfoLay = (DeliveryInfoLayoutBinding) bindings[2];
        this.rootLay = (RelativeLayout) bindings[0];
        this.rootLay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 means a full refresh and falls inside the 12 mask in executeBindings, so both
            // the order values and the text watcher are applied. Both child bindings are
            // invalidated as well so they redraw in the same pass.
            this.mDirtyFlags = 8;
        }
        this.deliveryInfoLay.invalidateAll();
        this.bottomLay.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, since executeBindings
        // flushes both.
        if (this.deliveryInfoLay.hasPendingBindings() || this.bottomLay.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.order:
                setOrder((Order) variable);
                return true;
            default:
                return false;
        }
    }

    public void setOrder(Order order) {
        // The order is stored before bit 4 is set. executeBindings takes the flags and then reads
        // mOrder, so it sees the new value.
        this.mOrder = order;
        synchronized (this) {
            // Bit 4 marks the order as changed. A null order is accepted and clears the note and
            // both child values at the next pass.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    public Order getOrder() {
        return this.mOrder;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the delivery info binding and field 1 is the bottom binding.
                // Each sets its own dirty bit when it reports a change of all properties.
                return onChangeDeliveryInfo((DeliveryInfoLayoutBinding) object, fieldId);
            case 1:
                return onChangeBottomLay((OrderBottomLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDeliveryInfo(DeliveryInfoLayoutBinding deliveryInfoLay, int fieldId) {
        switch (fieldId) {
            // Only a change of all properties counts. Any other field id returns false and leaves
            // the flags untouched.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBottomLay(OrderBottomLayoutBinding bottomLay, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        DeliverInfo deliverInfo = null;
        String buyerNote = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Order order = this.mOrder;
        // Mask 12 is bits 4 and 8, so either a new order or a full invalidation refreshes the
        // values. For example, after setOrder alone the flags are 4, and 4 & 12 = 4. The note,
        // bottom order and delivery info are rewritten, but the watcher is not reinstalled.
        if ((12 & dirtyFlags) != 0 && order != null) {
            deliverInfo = order.getDeliverInfo();
            buyerNote = order.getBuyerNote();
        }
        // Runs even when the order is null, with buyerNote and deliverInfo still null, so old
        // values are cleared from the views.
        if ((12 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.backUpEt, buyerNote);
            this.bottomLay.setOrder(order);
            this.deliveryInfoLay.setDelivery(deliverInfo);
        }
        if ((8 & dirtyFlags) != 0) {
            // The watcher is attached only on a full invalidation (bit 8). This wires edits back
            // to the order once per invalidation, not on every order change.
            TextViewBindingAdapter.setTextWatcher(this.backUpEt, null, null, null, this.backUpEtTextListener);
        }
        // Both children are flushed on every pass, including passes started only by their bits 1
        // or 2.
        this.deliveryInfoLay.executePendingBindings();
        this.bottomLay.executePendingBindings();
    }

    public static OrderProcessViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderProcessViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.order_process_view_holder, root, attachToRoot, bindingComponent);
    }

    public static OrderProcessViewHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderProcessViewHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the layout tag check also applies to
        // this path.
        return bind(inflater.inflate(R.layout.order_process_view_holder, null, false), bindingComponent);
    }

    public static OrderProcessViewHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderProcessViewHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, such as a view from another layout, throws instead
        // of being cast.
        if ("layout/order_process_view_holder_0".equals(view.getTag())) {
            return new OrderProcessViewHolderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
