/*
 * Holds the views of one layout, a LinearLayout root with a single TextView, and copies one String
 * variable into that TextView's text. setName or setVariable stores the value, sets bit 0x1 of
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * object lock, and it writes the text when bit 0x1 or the full-refresh bit 0x2 is set. Instances
 * come from the static inflate and bind factories, and bind rejects a root whose tag does not
 * match this layout.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DealNameViewHolderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView nameTv;
    // variables
    private String mName;

    public DealNameViewHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has two slots: index 0 is the root layout and index 1 is the text view.
        // sViewsWithIds is null, so no views are looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTv = (android.widget.TextView) bindings[1];
        this.nameTv.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flag value with the full-refresh bit alone. The first
        // pass therefore writes the text even if setName is never called, and in that case it
        // passes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped. That is
                // harmless because 0x2 alone passes the 0x3 check in executeBindings.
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
        boolean variableSet = true;
            // Only BR.name is accepted. Any other id leaves the state untouched and returns false.
            // A non-String value throws ClassCastException, while null is accepted.
            if (com.renrirex.bearcat.BR.name == variableId) {
                setName((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.renrirex.bearcat.BR.name);
        super.requestRebind();
    }
    public String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step. A setName that lands during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;

        // Example: after setName alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the text
        // is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, name);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): null
    flag mapping end*/

    public static DealNameViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DealNameViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DealNameViewHolderBinding>inflate(inflater, com.renrirex.bearcat.R.layout.deal_name_view_holder, root, attachToRoot, bindingComponent);
    }
    public static DealNameViewHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DealNameViewHolderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.renrirex.bearcat.R.layout.deal_name_view_holder, null, false), bindingComponent);
    }
    public static DealNameViewHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DealNameViewHolderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The constant is the receiver of equals, so a null tag also fails this check and throws.
        if (!"layout/deal_name_view_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealNameViewHolderBinding(bindingComponent, view);
    }
}
