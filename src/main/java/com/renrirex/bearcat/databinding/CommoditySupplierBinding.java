/*
 * Shows the shop site's name and description for a commodity view model, and hides the whole root
 * layout when there is no description. setViewModel, or a whole-object change notice from the
 * model, sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings snapshots the bits under
 * the lock, then walks model, commodity and web site with a null check at each step. It writes
 * visibility and both texts together. Static factories inflate or bind the layout after checking
 * the root tag.
 */
package com.renrirex.bearcat.databinding;

import android.view.View;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;

public class CommoditySupplierBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views: all three slots are found by binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView shopNameTextView;
    public final android.widget.TextView textView;
    // variables
    private com.renrirex.bearcat.ui.commodity.CommodityViewModel mViewModel;
    // one bit per bound variable and per branch of the bound expressions
    private long mDirtyFlags = -1L;

    public CommoditySupplierBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shopNameTextView = (android.widget.TextView) bindings[1];
        this.shopNameTextView.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with the full-rebind bit so the next pass rewrites all
                // three views.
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
            case BR.viewModel :
                setViewModel((com.renrirex.bearcat.ui.commodity.CommodityViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.renrirex.bearcat.ui.commodity.CommodityViewModel viewModel) {
        // Listens to the new model in slot 0 so its notices reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.renrirex.bearcat.ui.commodity.CommodityViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrirex.bearcat.ui.commodity.CommodityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrirex.bearcat.ui.commodity.CommodityViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the binding dirty. Single-property notices return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps any bit set during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCommodityWebSiteDescVi = 0;
        com.renrirex.bearcat.ui.commodity.CommodityViewModel viewModel = mViewModel;
        java.lang.String viewModelCommodityWebSiteDesc = null;
        java.lang.String viewModelCommodityWebSiteName = null;
        com.renrirex.model.model.ShopSite viewModelCommodityWebSite = null;
        com.renrirex.model.model.Commodity viewModelCommodity = null;
        boolean viewModelCommodityWebSiteDescNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.commodity
                    viewModelCommodity = viewModel.getCommodity();
                }


                if (viewModelCommodity != null) {
                    // read viewModel.commodity.webSite
                    viewModelCommodityWebSite = viewModelCommodity.getWebSite();
                }


                // Name and description stay null if the model, commodity or site is missing.
                if (viewModelCommodityWebSite != null) {
                    // read viewModel.commodity.webSite.name
                    viewModelCommodityWebSiteName = viewModelCommodityWebSite.getName();
                    // read viewModel.commodity.webSite.desc
                    viewModelCommodityWebSiteDesc = viewModelCommodityWebSite.getDesc();
                }


                // read viewModel.commodity.webSite.desc != null
                viewModelCommodityWebSiteDescNotNull = (viewModelCommodityWebSiteDesc) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 for a present description, 0x4 for a missing one. The visibility chosen next
                // follows the same test.
                if(viewModelCommodityWebSiteDescNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.commodity.webSite.desc != null ? View.VISIBLE : View.GONE
                viewModelCommodityWebSiteDescVi = ((viewModelCommodityWebSiteDescNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is applied to the root itself. A null description, including when any
            // link in the chain is null, hides the whole block, shop name included.
            this.rootLayout.setVisibility(viewModelCommodityWebSiteDescVi);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameTextView, viewModelCommodityWebSiteName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelCommodityWebSiteDesc);
        }
    }
    public static CommoditySupplierBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommoditySupplierBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.commodity_supplier, root, attachToRoot, bindingComponent);
    }
    public static CommoditySupplierBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommoditySupplierBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.commodity_supplier, null, false), bindingComponent);
    }
    public static CommoditySupplierBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommoditySupplierBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag, or a RuntimeException naming the found
        // tag is thrown.
        if (!"layout/commodity_supplier_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommoditySupplierBinding(bindingComponent, view);
    }
}
