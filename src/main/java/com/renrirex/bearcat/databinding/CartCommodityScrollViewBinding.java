/*
 * Data-binding class whose only work is to map the inflated views and run the dirty-flag cycle,
 * since it has no variables or expressions. The constructor fills two slots, clears the root's
 * layout tag, links the binding to the root and schedules a first pass. The inflate overloads
 * reach the constructor through DataBindingUtil or through bind, which checks the root's tag
 * first.
 */
package com.renrirex.bearcat.databinding;

import android.view.View;

import com.renrirex.bearcat.R;

/**
 * Binding of the cart_commodity_scroll_view layout: a scroll view around commodityLay, which the
 * caller fills with rows. It binds no variables.
 */
public class CartCommodityScrollViewBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings has nothing of that kind to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The value 1 is a slot index, and it must match the bindings[1] read in the constructor.
        sViewsWithIds.put(R.id.commodity_lay, 1);
    }
    // views
    public final android.widget.LinearLayout commodityLay;
    /**
     * The root ScrollView; it is kept only so that its tag can be cleared.
     */
    private final android.widget.ScrollView mboundView0;
    // variables

    public CartCommodityScrollViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: root 0, commodityLay 1 (found by its id, so it keeps its tag).
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.commodityLay = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // This clears the root's "layout/..." tag, so a second bind on the same root fails the tag
        // check.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the data-binding library can find it from the
        // view.
        setRootTag(root);
        // The field starts as all ones, so hasPendingBindings is true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and executeBindings never tests it, so a pass only clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a bit set by invalidateAll is always
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Empty switch: every variable id is unknown here, and false tells the caller that nothing
        // was set.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to super, so no field change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock; nothing reads the copy because no
            // view depends on a variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static CartCommodityScrollViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses whatever component is registered as the default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CartCommodityScrollViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CartCommodityScrollViewBinding>inflate(inflater, R.layout.cart_commodity_scroll_view, root, attachToRoot, bindingComponent);
    }
    public static CartCommodityScrollViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CartCommodityScrollViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes give no LayoutParams, and the view is
        // not attached anywhere.
        return bind(inflater.inflate(R.layout.cart_commodity_scroll_view, null, false), bindingComponent);
    }
    public static CartCommodityScrollViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CartCommodityScrollViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must be exactly this layout's string. A view from another layout, or a root this
        // class already bound (its tag now cleared), throws here.
        if (!"layout/cart_commodity_scroll_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartCommodityScrollViewBinding(bindingComponent, view);
    }
}
