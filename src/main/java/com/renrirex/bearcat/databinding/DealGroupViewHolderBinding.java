/*
 * Writes a group name string into the text view of a row layout that also holds an expand check
 * box. The name is a plain string with no change listening. Only setName (bit 0x1) or
 * invalidateAll (bit 0x2) mark it dirty, and executeBindings copies it to the text view when
 * either bit is set.
 */
package com.renrirex.bearcat.databinding;

import android.view.View;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;

public class DealGroupViewHolderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The check box has no binding expression and is located by id into slot 2.
        sViewsWithIds.put(R.id.expand_cb, 2);
    }
    // views
    public final android.widget.CheckBox expandCb;
    public final android.widget.TextView groupTv;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private java.lang.String mName;
    // one bit per bound variable, plus one for a full rebind
    private long mDirtyFlags = -1L;

    public DealGroupViewHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing is registered for change notices, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The check box keeps its tag; only the tagged views are cleared.
        this.expandCb = (android.widget.CheckBox) bindings[2];
        this.groupTv = (android.widget.TextView) bindings[1];
        this.groupTv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x2 so the next pass rewrites the group text.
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
        switch(variableId) {
            // Only the name variable is accepted; other ids return false.
            case BR.name :
                setName((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setName(java.lang.String Name) {
        // No listener is registered, so showing a different name takes another setName call.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    public java.lang.String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A setName that lands during the pass sets 0x1 again,
        // so the newer value is written on the next pass.
        java.lang.String name = mName;

        // Either a new name (0x1) or a full rebind (0x2) writes the text. A null name is passed to
        // setText as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupTv, name);
        }
    }
    public static DealGroupViewHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DealGroupViewHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.deal_group_view_holder, root, attachToRoot, bindingComponent);
    }
    public static DealGroupViewHolderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DealGroupViewHolderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.deal_group_view_holder, null, false), bindingComponent);
    }
    public static DealGroupViewHolderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DealGroupViewHolderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag, or a RuntimeException naming the found
        // tag is thrown.
        if (!"layout/deal_group_view_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealGroupViewHolderBinding(bindingComponent, view);
    }
}
