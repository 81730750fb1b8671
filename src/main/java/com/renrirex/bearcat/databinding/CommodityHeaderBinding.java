/*
 * Binds a commodity view model onto a header layout: title, image list, price, an optional market
 * price, shop name, a free-delivery marker and a selection summary. setViewModel, or a
 * whole-object change notice from the registered model, sets dirty bit 0x1 and asks for a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings then reads the model once, picks each
 * conditional branch and pushes the values into the views. The dirty-flag field is shared between
 * the setters and the binding pass under the object's lock, so bits set while a pass runs are kept
 * for the next pass. Static factories inflate or bind the layout and check its root tag before
 * constructing.
 */
package com.renrirex.bearcat.databinding;

import android.view.View;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;

public class CommodityHeaderBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have no binding expressions and are located by resource id. They fill slots 8 to
     * 10 of the bindings array, after the tagged views in slots 0 to 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shareView, 8);
        sViewsWithIds.put(R.id.officialPageTextView, 9);
        sViewsWithIds.put(R.id.select_options, 10);
    }
    // views
    public final android.widget.TextView freeDeliverTextView;
    public final android.widget.TextView marketPriceTextView;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView selectOptionTextView;
    public final com.renrirex.bearcat.widget.MultiImageView multiImageView;
    public final android.widget.TextView officialPageTextView;
    public final android.widget.TextView priceTextView;
    public final android.widget.FrameLayout selectOptions;
    public final android.widget.ImageView shareView;
    public final android.widget.TextView shopNameTextView;
    public final android.widget.TextView titleTextView;
    // variables
    private com.renrirex.bearcat.ui.commodity.CommodityViewModel mViewModel;
    // one bit per bound variable and per branch of the bound expressions
    private long mDirtyFlags = -1L;

    public CommodityHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots. Slot 0 holds the view model, matching the
        // single case in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills 11 slots: tagged views by their tag index, and the
        // three id-only views through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Views located through binding tags get their tag cleared after lookup. The id-only views
        // in slots 8 to 10 keep theirs.
        this.freeDeliverTextView = (android.widget.TextView) bindings[3];
        this.freeDeliverTextView.setTag(null);
        this.marketPriceTextView = (android.widget.TextView) bindings[5];
        this.marketPriceTextView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectOptionTextView = (android.widget.TextView) bindings[7];
        this.selectOptionTextView.setTag(null);
        this.multiImageView = (com.renrirex.bearcat.widget.MultiImageView) bindings[1];
        this.multiImageView.setTag(null);
        this.officialPageTextView = (android.widget.TextView) bindings[9];
        this.priceTextView = (android.widget.TextView) bindings[4];
        this.priceTextView.setTag(null);
        this.selectOptions = (android.widget.FrameLayout) bindings[10];
        this.shareView = (android.widget.ImageView) bindings[8];
        this.shopNameTextView = (android.widget.TextView) bindings[6];
        this.shopNameTextView.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[2];
        this.titleTextView.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full pass, so the views reflect the model, or its absence while it is still null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending bits are replaced by 0x2. That bit alone passes
                // every 0x3 test in executeBindings, so all seven bound views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the initial full-rebind bit, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than viewModel, so the caller can tell the variable was
        // not taken. An object of the wrong type fails the cast with a ClassCastException.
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
        // Registers the new model in observable slot 0 so its change notices arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Set under the lock because executeBindings snapshots and clears the flags under the
            // same lock.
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
        // Slot 0 is the only registered observable. Any other slot id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrirex.bearcat.ui.commodity.CommodityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrirex.bearcat.ui.commodity.CommodityViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notice (BR._all) marks the binding dirty. A notice for a single
            // property id returns false and sets no bit.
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
            // Snapshot and clear under the lock. A bit a setter sets after this point stays in
            // mDirtyFlags for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAndCountTitle = null;
        java.lang.String viewModelSelectedTitle = null;
        java.lang.String viewModelSelectOptionText = null;
        com.renrirex.model.model.Sku viewModelSelected = null;
        com.renrirex.model.model.Commodity viewModelCommodity = null;
        java.math.BigDecimal viewModelCommodityPrice = null;
        com.renrirex.bearcat.ui.commodity.CommodityViewModel viewModel = mViewModel;
        java.math.BigDecimal viewModelCommodityMarketPrice = null;
        java.lang.String viewModelCommodityMarketPriceStr = null;
        com.renrirex.model.model.ShopSite viewModelCommodityWebSite = null;
        boolean viewModelCountIsZeroOrSelectedNull = false;
        java.lang.String viewModelCommodityPriceStr = null;
        boolean viewModelCountIsZero = false;
        java.lang.String viewModelCommodityWebSiteName = null;
        int commodityFreeDeliverVisibleGone = 0;
        boolean viewModelSelectedNull = false;
        int viewModelCount = 0;
        com.renrirex.model.model.ImageInfo[] viewModelCommodityImageInfos = null;
        boolean commodityFreeDeliver = false;
        boolean viewModelCommodityMarketPriceNull = false;
        java.lang.String viewModelCommodityTitle = null;

        // 0x3 covers both a new view model (0x1) and a full rebind (0x2). A pass with neither bit
        // writes no views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, commodity stays null and count stays 0. A zero count makes
                // the selection text fall back to the select_option resource further down.
                if (viewModel != null) {
                    // read viewModel.commodity
                    viewModelCommodity = viewModel.getCommodity();
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }


                if (viewModelCommodity != null) {
                    // read viewModel.commodity.freeDeliver
                    commodityFreeDeliver = viewModelCommodity.isFreeDeliver();
                    // read viewModel.commodity.price
                    viewModelCommodityPrice = viewModelCommodity.getPrice();
                    // read viewModel.commodity.webSite
                    viewModelCommodityWebSite = viewModelCommodity.getWebSite();
                    // read viewModel.commodity.marketPrice
                    viewModelCommodityMarketPrice = viewModelCommodity.getMarketPrice();
                    // read viewModel.commodity.title
                    viewModelCommodityTitle = viewModelCommodity.getTitle();
                    // read viewModel.commodity.imageInfos
                    viewModelCommodityImageInfos = viewModelCommodity.getImageInfos();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Branch bits go into the local copy only: 0x8 when delivery is free, 0x4
                // otherwise. The same test then sets the marker to VISIBLE or GONE.
                if(commodityFreeDeliver) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.count == 0
                viewModelCountIsZero = (viewModelCount) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                // 0x200 when count is 0, 0x100 otherwise. Only 0x100 leads to reading the selected
                // sku, since a zero count already decides the selection text.
                if(viewModelCountIsZero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.commodity.freeDeliver ? View.VISIBLE : View.GONE
                commodityFreeDeliverVisibleGone = ((commodityFreeDeliver) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read String.format("￥%.2f", viewModel.commodity.price)
                viewModelCommodityPriceStr = java.lang.String.format("￥%.2f", viewModelCommodityPrice);


                // read viewModel.commodity.marketPrice == null
                viewModelCommodityMarketPriceNull = (viewModelCommodityMarketPrice) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                // 0x80 when the market price is null, 0x40 otherwise. The formatted market text is
                // built only under 0x40.
                if(viewModelCommodityMarketPriceNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // The shop name stays null when the commodity or its web site is missing.
                if (viewModelCommodityWebSite != null) {
                    // read viewModel.commodity.webSite.name
                    viewModelCommodityWebSiteName = viewModelCommodityWebSite.getName();
                }
        }

        // Reached only with a non-null market price, so String.format never sees null here. For
        // example, 99 becomes the label text followed by ￥99.00.
        if ((dirtyFlags & 0x40L) != 0) {

                // read String.format("国内价￥%.2f", viewModel.commodity.marketPrice)
                viewModelCommodityMarketPriceStr = java.lang.String.format("国内价￥%.2f", viewModelCommodityMarketPrice);
        }

        // Count is non-zero, so whether a sku is selected decides between the summary and the
        // prompt.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }


                // read viewModel.selected == null
                viewModelSelectedNull = (viewModelSelected) == (null);
        }
        // A null market price gives an empty string instead of the formatted text. A count of 0
        // gives true without looking at selected; otherwise the null check on selected decides.
        if((dirtyFlags & 0x3L) != 0) {



                // read viewModel.commodity.marketPrice == null ? "" : String.format("国内价￥%.2f", viewModel.commodity.marketPrice)
                viewModelCommodityMarketPriceStr = ((viewModelCommodityMarketPriceNull) ? ("") : (viewModelCommodityMarketPriceStr));
                // read viewModel.count == 0 ? true : viewModel.selected == null
                viewModelCountIsZeroOrSelectedNull = ((viewModelCountIsZero) ? (true) : (viewModelSelectedNull));
            if((dirtyFlags & 0x3L) != 0) {
                // 0x20 picks the select_option resource prompt, and 0x10 builds the summary text.
                if(viewModelCountIsZeroOrSelectedNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // The summary is built only when count is non-zero and a sku is selected. For example,
        // title Red and count 2 give 已选 [Red]，数量 2. The selected sku is read from the model again
        // here.
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }


                if (viewModelSelected != null) {
                    // read viewModel.selected.title
                    viewModelSelectedTitle = viewModelSelected.getTitle();
                }


                // read String.format("已选 [%s]，数量 %d", viewModel.selected != null ? viewModel.selected.title : null, viewModel.count)
                viewModelAndCountTitle = java.lang.String.format("已选 [%s]，数量 %d", viewModelSelectedTitle, viewModelCount);
        }
        // When the prompt branch is chosen, its text is looked up in the resources reached through
        // the option text view.
        if((dirtyFlags & 0x3L) != 0) {

                // read viewModel.count == 0 || viewModel.selected == null ? @string/select_option : String.format("已选 [%s]，数量 %d", viewModel.selected != null ? viewModel.selected.title : null, viewModel.count)
                viewModelSelectOptionText = ((viewModelCountIsZeroOrSelectedNull) ? (selectOptionTextView.getResources().getString(R.string.select_option)) : (viewModelAndCountTitle));
        }
        // All seven bound views are written together whenever 0x1 or 0x2 was pending. The share,
        // official-page and option-frame views are never written here.
        if ((dirtyFlags & 0x3L) != 0) {

            this.freeDeliverTextView.setVisibility(commodityFreeDeliverVisibleGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.marketPriceTextView, viewModelCommodityMarketPriceStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.selectOptionTextView, viewModelSelectOptionText);
            // The image array goes to the custom widget's setImageinfos. It is null when there is
            // no commodity.
            this.multiImageView.setImageinfos(viewModelCommodityImageInfos);
            // The price text shows two decimals after the currency sign. For example, 12.5 gives
            // ￥12.50.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, viewModelCommodityPriceStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameTextView, viewModelCommodityWebSiteName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelCommodityTitle);
        }
    }
    /**
     * Inflates through DataBindingUtil with the default component. With attachToRoot true, the
     * view is added to root.
     */
    public static CommodityHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommodityHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.commodity_header, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and binds the result directly, so it goes through the tag check in
     * bind.
     */
    public static CommodityHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommodityHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.commodity_header, null, false), bindingComponent);
    }
    public static CommodityHeaderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommodityHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, including one with no
        // tag, fails with a RuntimeException that names the tag it found.
        if (!"layout/commodity_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommodityHeaderBinding(bindingComponent, view);
    }
}
