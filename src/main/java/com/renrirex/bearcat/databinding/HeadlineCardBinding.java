/*
 * Binds the headline card layout to typed view references and exposes no data variables, so
 * callers fill the public views directly. The constructor maps the inflated tree once.
 * invalidateAll then marks the binding dirty and schedules a pass. executeBindings only clears
 * that flag, because no view depends on a variable. The inflate overloads either let
 * DataBindingUtil build the binding, or inflate without a parent and go through bind, which checks
 * the root's layout tag first.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.widget.NetworkImageView;

public class HeadlineCardBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView date;
    public final View divider;
    public final NetworkImageView image;
    public final TextView introduction;
    public final View label;
    private long mDirtyFlags;
    public final TextView normalPrice;
    public final TextView price;
    private final RelativeLayout rootLay;
    public final TextView shop;
    public final TextView time;
    public final TextView title;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and the count
        // of 11 passed to mapBindings covers slots 0 through 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.introduction, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.normal_price, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.shop, 10);
    }

    public HeadlineCardBinding(DataBindingComponent bindingComponent, View root) {
        // Registers zero local observers, so onFieldChange is given no fields and always returns
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Walks the tree under root and fills each slot from sViewsWithIds. Every cast below
        // depends on the id-to-slot pairs in the static block; for example, R.id.date sits in slot
        // 2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[2];
        this.divider = (View) bindings[9];
        this.image = (NetworkImageView) bindings[4];
        this.introduction = (TextView) bindings[6];
        this.label = (View) bindings[1];
        this.rootLay = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then stores this binding against
        // the root so the binding can be looked up from the view.
        this.rootLay.setTag(null);
        this.normalPrice = (TextView) bindings[8];
        this.price = (TextView) bindings[7];
        this.shop = (TextView) bindings[10];
        this.time = (TextView) bindings[3];
        this.title = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the only dirty bit this binding uses. It stays set until executeBindings
            // clears it, and in that span hasPendingBindings reports true.
            this.mDirtyFlags = 1;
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
        // This layout declares no variables, so every id is rejected with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets the flags under the lock so an invalidateAll running at the same
            // time is not cleared halfway.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static HeadlineCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeadlineCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.headline_card, root, attachToRoot, bindingComponent);
    }

    public static HeadlineCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeadlineCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no parent layout params.
        // bind then checks the root tag.
        return bind(inflater.inflate(R.layout.headline_card, null, false), bindingComponent);
    }

    public static HeadlineCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HeadlineCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is placed on the root when this layout is inflated. A view from any other layout
        // fails the check and throws.
        if ("layout/headline_card_0".equals(view.getTag())) {
            return new HeadlineCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
