/*
 * Binds one CartGroup to a group block: the deal title is driven by data, while a checkbox and an
 * inner layout are exposed as public fields with no expression driving them. setCartGroup and
 * invalidateAll record bits 0x1 and 0x2 and request a rebind. executeBindings takes and clears the
 * bits under the lock and, if either was set, writes the group's deal name into the title.
 * Instances come from the static inflate and bind methods, and bind checks the root's layout tag
 * first.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;

public class CartViewHolderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * checkCb and commodityLay have no binding expression, so they are located by resource id at
     * indices 2 and 3 rather than by a tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_cb, 2);
        sViewsWithIds.put(R.id.commodity_lay, 3);
    }

    // views
    public final android.widget.CheckBox checkCb;
    public final android.widget.LinearLayout commodityLay;
    public final android.widget.TextView dealTitleTv;
    private final android.widget.LinearLayout rootLay;
    // variables
    private com.renrirex.model.model.CartGroup mCartGroup;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Resolves four views. Only the tagged ones (0 root, 1 title) have their tags cleared; the
     * id-located ones are left alone. The root is then tagged with this binding and a full bind is
     * scheduled.
     */
    public CartViewHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkCb = (android.widget.CheckBox) bindings[2];
        this.commodityLay = (android.widget.LinearLayout) bindings[3];
        this.dealTitleTv = (android.widget.TextView) bindings[1];
        this.dealTitleTv.setTag(null);
        this.rootLay = (android.widget.LinearLayout) bindings[0];
        this.rootLay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the full-rebind bit. Because executeBindings treats
            // 0x1 and 0x2 alike here, no pending update is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and change nothing. A value for BR.cartGroup that is not a
        // CartGroup fails the cast with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.cartGroup :
                setCartGroup((com.renrirex.model.model.CartGroup) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is allowed, and the next pass then sets a null title. The flag is set before the rebind
     * request so that pass sees it.
     */
    public void setCartGroup(com.renrirex.model.model.CartGroup CartGroup) {
        this.mCartGroup = CartGroup;
        synchronized (this) {
            mDirtyFlags |= 0x1L;

        }
        notifyPropertyChanged(BR.cartGroup);
        super.requestRebind();
    }

    public com.renrirex.model.model.CartGroup getCartGroup() {
        return mCartGroup;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the group is observed, so a changed deal name appears only after
        // setCartGroup or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock keeps bits set by a concurrent setter for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String dealNameCartGroup = null;
        com.renrirex.model.model.CartGroup cartGroup = mCartGroup;

        // Example: a group whose deal name is D sets the title to D. A null group leaves the name
        // null, and the title is then set to null text.
        if ((dirtyFlags & 0x3L) != 0 && cartGroup != null) {
            // read cartGroup.dealName
            dealNameCartGroup = cartGroup.getDealName();
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dealTitleTv, dealNameCartGroup);
        }
    }

    public static CartViewHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate under the given parent, attaching only if attachToRoot is true,
     * and create the binding.
     */
    public static CartViewHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CartViewHolderBinding>inflate(inflater, R.layout.cart_view_holder, root, attachToRoot, bindingComponent);
    }

    public static CartViewHolderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and hands the view to bind, which enforces the layout tag.
     */
    public static CartViewHolderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cart_view_holder, null, false), bindingComponent);
    }

    public static CartViewHolderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CartViewHolderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Comparing from the constant side means a view with no tag also throws this exception
        // instead of hitting a null dereference.
        if (!"layout/cart_view_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartViewHolderBinding(bindingComponent, view);
    }
}
