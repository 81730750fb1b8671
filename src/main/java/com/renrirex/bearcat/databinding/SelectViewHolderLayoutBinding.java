/*
 * Binds a card holding one network image to a single image URL variable. setImageUrl or
 * setVariable stores the URL, marks bit 1 and schedules a pass, while invalidateAll marks bit 2.
 * executeBindings hands the current URL to the image view when either bit is set. A full refresh
 * therefore reapplies the last URL, which may be null. No views are matched by id, so both views
 * are found through tags during mapping.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;
import com.renrirex.bearcat.widget.NetworkImageView;

public class SelectViewHolderLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because both views are located by their binding tags rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView cardView;
    private final NetworkImageView image;
    private String mImageUrl;
    private long mDirtyFlags;

    public SelectViewHolderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Uses two slots: the card as root at 0 and the image at 1. Their tags are cleared after
        // mapping, and setRootTag then takes over the root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.image = (NetworkImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh. With the mask of 3 in executeBindings, it reapplies the
            // stored URL even if setImageUrl was never called.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any value under this id that is not a String fails the cast with a
            // ClassCastException.
            case BR.imageUrl:
                setImageUrl((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            // Bit 1 alone is enough to push the URL at the next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    public String getImageUrl() {
        return this.mImageUrl;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String imageUrl = this.mImageUrl;
        // Mask 3 covers both bits. For example, flags of 1 after setImageUrl give 1 & 3 = 1, so
        // the URL is applied; flags of 0 skip the call.
        if ((dirtyFlags & 3) != 0) {
            this.image.setImageUrl(imageUrl);
        }
    }

    public static SelectViewHolderLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SelectViewHolderLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.select_view_holder_layout, root, attachToRoot, bindingComponent);
    }

    public static SelectViewHolderLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SelectViewHolderLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root's
        // layout tag.
        return bind(inflater.inflate(R.layout.select_view_holder_layout, null, false), bindingComponent);
    }

    public static SelectViewHolderLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelectViewHolderLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root carrying any other tag, or none, throws a RuntimeException instead of producing a
        // binding.
        if ("layout/select_view_holder_layout_0".equals(view.getTag())) {
            return new SelectViewHolderLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
