/*
 * Binds an OrderProcess to the order_process_layout and shows only its total price, in
 * totalPriceTv. Calling setOrderProcess or invalidateAll marks mDirtyFlags and requests a rebind.
 * Later, executeBindings takes and clears the flags under the object lock and writes the formatted
 * price. The RecyclerView and the submit button carry no expressions; they are located by id and
 * exposed so other code can fill and wire them.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;
import com.renrirex.model.model.OrderProcess;

public class OrderProcessLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * recycler_view and order_submit_btn take slots 2 and 3. These follow the tag-indexed root
     * (slot 0) and price view (slot 1).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.order_submit_btn, 3);
    }
    // views
    private final LinearLayout processLay;
    /**
     * Private, so only executeBindings writes the total into it.
     */
    private final TextView totalPriceTv;
    public final Button orderSubmitBtn;
    public final RecyclerView recyclerView;
    // variables
    private OrderProcess mOrderProcess;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the OrderProcess is observed, so a changed total shows only after
        // setOrderProcess or invalidateAll runs again.
        return false;
    }private long mDirtyFlags = -1L;
    public OrderProcessLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots. The list and button are found by id, so their tags are left in place.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.processLay = (LinearLayout) bindings[0];
        this.processLay.setTag(null);
        this.totalPriceTv = (TextView) bindings[1];
        this.totalPriceTv.setTag(null);
        this.orderSubmitBtn = (Button) bindings[3];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Ensures the first pass writes the price text even if no OrderProcess is ever set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.orderProcess is accepted. Other ids return false, and a value of the wrong type
        // fails the cast.
        boolean variableSet = true;
        switch(variableId) {
            case BR.orderProcess :
                setOrderProcess((OrderProcess) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrderProcess(OrderProcess OrderProcess) {
        this.mOrderProcess = OrderProcess;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderProcess);
        // Schedules a later executeBindings rather than running it now, so several setter calls
        // collapse into one update.
        super.requestRebind();
    }
    public OrderProcess getOrderProcess() {
        return mOrderProcess;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock means a setter call during
            // this pass marks fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double priceNumber = 0.0d;
        java.lang.String priceNumberString = null;
        OrderProcess orderProcess = mOrderProcess;
        java.lang.String stringPriceNumberString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null orderProcess leaves the total at 0.0, which shows as "￥0.0".
                if (orderProcess != null) {
                    // read orderProcess.totalPrice
                    priceNumber = orderProcess.getTotalPrice();
                }
                // read ＄｛orderProcess.totalPrice｝
                priceNumberString = java.lang.String.valueOf(priceNumber);


                // read "￥" + ＄｛orderProcess.totalPrice｝
                stringPriceNumberString = ("￥") + (priceNumberString);
        }
        // Example: a total of 256.8 becomes "256.8" and then "￥256.8". A whole 100 shows as
        // "￥100.0", and values from 10^7 upward switch to exponent form, such as "￥1.0E7".
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.totalPriceTv, stringPriceNumberString);
        }
    }
    public static OrderProcessLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderProcessLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates by layout id and returns the matching binding.
        return DataBindingUtil.<OrderProcessLayoutBinding>inflate(inflater, R.layout.order_process_layout, root, attachToRoot, bindingComponent);
    }
    public static OrderProcessLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderProcessLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag check applies.
        return bind(inflater.inflate(R.layout.order_process_layout, null, false), bindingComponent);
    }
    public static OrderProcessLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderProcessLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag is rejected with a RuntimeException
        // that names the tag found.
        if (!"layout/order_process_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderProcessLayoutBinding(bindingComponent, view);
    }
}
