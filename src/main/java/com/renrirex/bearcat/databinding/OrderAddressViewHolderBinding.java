/*
 * Binds a one-view holder layout. The static inflate and bind factories check the root tag and
 * build the binding, and the constructor maps the root LinearLayout and clears its tag.
 * executeBindings does nothing beyond consuming the dirty flag.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Binding for a layout with no variables or expressions; only the root is mapped, so there is
 * never anything to update.
 */
public class OrderAddressViewHolderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id-only views and a single bindings slot, mapBindings finds just the root.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    // Dirty flag
    private   long mDirtyFlags = -1L;

    public OrderAddressViewHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array's only slot, index 0, holds the root; its binding tag is cleared, and
        // setRootTag links the root view to this binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it keeps hasPendingBindings true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // No variable belongs to this layout, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is all a pass does, and that is what lets hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static OrderAddressViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderAddressViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<OrderAddressViewHolderBinding>inflate(inflater, com.renrirex.bearcat.R.layout.order_address_view_holder, root, attachToRoot, bindingComponent);
    }
    public static OrderAddressViewHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderAddressViewHolderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.renrirex.bearcat.R.layout.order_address_view_holder, null, false), bindingComponent);
    }
    public static OrderAddressViewHolderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderAddressViewHolderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from any layout other than order_address_view_holder fails the tag check with a
        // RuntimeException.
        if (!"layout/order_address_view_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderAddressViewHolderBinding(bindingComponent, view);
    }
}
