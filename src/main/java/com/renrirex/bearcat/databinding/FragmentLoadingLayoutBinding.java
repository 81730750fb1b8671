/*
 * Shows an optional loading message in the single TextView of the fragment_loading_layout layout
 * and hides that view when there is no message. The message comes in through setLoadingMsg or
 * setVariable, which store it, set dirty bit 1 and request a rebind; invalidateAll sets bit 2
 * instead. executeBindings takes and clears the bits. If either bit is set, it writes the message
 * text and picks GONE for a null or empty message and VISIBLE for any other.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;

public class FragmentLoadingLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private String mLoadingMsg;
    /**
     * Bit 1 means loadingMsg changed and bit 2 means a full refresh was asked for; any nonzero
     * value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public FragmentLoadingLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slot 1 the message TextView; with no id map, both are found by
        // tag.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs a first pass in which the message is null, so the TextView starts out GONE.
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
            case BR.loadingMsg :
                setLoadingMsg((String) variable);
                return true;
            default :
                return false;
        }
    }

    public void setLoadingMsg(String loadingMsg) {
        mLoadingMsg = loadingMsg;
        synchronized (this) {
            // Repeated calls before the next pass only set the same bit again, so the view is
            // written once, with the latest message.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.loadingMsg);
        super.requestRebind();
    }

    public String getLoadingMsg() {
        return mLoadingMsg;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0;
        boolean loadingMsgIsEmpty = false;
        int loadingMsgVisibility = 0;

        // Copying and zeroing the bits in one locked step lets a setter that runs during this pass
        // schedule another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loadingMsg = mLoadingMsg;
        if ((dirtyFlags & 3) != 0) {
            // isEmpty treats null and "" alike: "Loading..." gives false and null gives true.
            loadingMsgIsEmpty = TextUtils.isEmpty(loadingMsg);
            if ((dirtyFlags & 3L) != 0) {
                if (loadingMsgIsEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        if ((dirtyFlags & 3) != 0) {
            if (loadingMsgIsEmpty) {
                // GONE rather than INVISIBLE, so the empty TextView takes up no space in the
                // layout.
                loadingMsgVisibility = View.GONE;
            } else {
                loadingMsgVisibility = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Text and visibility share one condition, so they are always written in the same
            // pass.
            TextViewBindingAdapter.setText(this.mboundView1, loadingMsg);
            this.mboundView1.setVisibility(loadingMsgVisibility);
        }
    }

    public static FragmentLoadingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoadingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_loading_layout, root, attachToRoot, bindingComponent);
    }
    public static FragmentLoadingLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoadingLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_loading_layout, null, false), bindingComponent);
    }
    public static FragmentLoadingLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoadingLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag fails here, before any view in its tree is
        // read.
        if (!"layout/fragment_loading_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoadingLayoutBinding(bindingComponent, view);
    }
}
