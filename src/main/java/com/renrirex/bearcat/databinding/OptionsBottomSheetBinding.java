/*
 * Binds the options bottom sheet to a CommodityViewModel. With a selected SKU it shows that SKU's
 * image and formatted price; with no selection it shows the commodity's first image and a fixed
 * prompt, and it feeds the view model's count and the SKU's stock into the count view.
 * setViewModel registers the view model as observed field 0, so a whole-object change notification
 * reaches the same dirty flag through onFieldChange. The synchronized flag word uses 0x1 for a
 * view-model change, 0x2 for a full refresh, and 0x4 to 0x20 for the side of the selection null
 * check each value needs.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;

public class OptionsBottomSheetBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 6 are found by id; closeView, optionsLayout and confirmTextView are handed to
        // the caller as is and are never written by executeBindings.
        sViewsWithIds.put(R.id.closeView, 4);
        sViewsWithIds.put(R.id.optionsLayout, 5);
        sViewsWithIds.put(R.id.confirmTextView, 6);
    }
    // views
    public final android.widget.ImageView closeView;
    public final com.renrirex.bearcat.widget.NetworkImageView commodityImageView;
    public final android.widget.TextView confirmTextView;
    public final com.renrirex.bearcat.ui.cart.CountView countView;
    private final android.widget.LinearLayout mboundView0;
    public final com.renrirex.bearcat.widget.flowlayout.OptionsFlowLayout optionsLayout;
    public final android.widget.TextView priceTextView;
    // variables
    private com.renrirex.bearcat.ui.commodity.CommodityViewModel mViewModel;

    public OptionsBottomSheetBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // There are seven slots: 0 to 3 come from binding tags and 4 to 6 from the id map. The
        // casts below depend on that order, and only the tag-found views have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.closeView = (android.widget.ImageView) bindings[4];
        this.commodityImageView = (com.renrirex.bearcat.widget.NetworkImageView) bindings[1];
        this.commodityImageView.setTag(null);
        this.confirmTextView = (android.widget.TextView) bindings[6];
        this.countView = (com.renrirex.bearcat.ui.cart.CountView) bindings[3];
        this.countView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionsLayout = (com.renrirex.bearcat.widget.flowlayout.OptionsFlowLayout) bindings[5];
        this.priceTextView = (android.widget.TextView) bindings[2];
        this.priceTextView.setTag(null);
        setRootTag(root);
        // The full-refresh flag makes the first pass run with no view model, showing the prompt
        // price, a count of 0 and a maximum of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the whole word with 0x2, which lies inside the 0x3 mask, so the
                // next pass recomputes every view.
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
        // Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type
        // under that id fails the cast.
        switch (variableId) {
            case BR.viewModel :
                setViewModel((com.renrirex.bearcat.ui.commodity.CommodityViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.renrirex.bearcat.ui.commodity.CommodityViewModel ViewModel) {
        // Registering first moves observation from any previous view model to this one, so only
        // the current view model's notifications dirty the binding; passing null just stops
        // observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
        // Local field 0 is the view model registered in setViewModel, and no other local field
        // exists.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrirex.bearcat.ui.commodity.CommodityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrirex.bearcat.ui.commodity.CommodityViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a whole-object change, marks the binding dirty. A notification for a
            // single property id returns false and does not refresh these views.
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
        // The flags are copied and cleared under the lock, so changes arriving mid-pass set bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrirex.bearcat.ui.commodity.CommodityViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedImageUrl = null;
        java.lang.String viewModelSelectedImageUrlViewModelCommodityImageInfos0Url = null;
        int viewModelCount = 0;
        com.renrirex.model.model.ImageInfo viewModelCommodityImageInfos0 = null;
        java.lang.String viewModelSelectedPriceJavaLangString = null;
        java.lang.String viewModelSelectedPricePriceJavaLangString = null;
        java.math.BigDecimal viewModelSelectedPrice = null;
        int viewModelSelectedStock = 0;
        com.renrirex.model.model.Commodity viewModelCommodity = null;
        java.lang.String viewModelCommodityImageInfos0Url = null;
        boolean viewModelSelectedNull = false;
        com.renrirex.model.model.ImageInfo[] viewModelCommodityImageInfos = null;
        com.renrirex.model.model.Sku viewModelSelected = null;

        // On 0x1 or 0x2 this reads the selection and count; a null view model leaves the selection
        // null and the count 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }

                if (viewModelSelected == null) {
                    viewModelSelectedNull = true;
                } else {
                    viewModelSelectedNull = false;
                }
            // No selection sets 0x8 and 0x20, which gate the commodity image; a selection sets 0x4
            // for the price and 0x10 for the SKU image. This way only the values used by the
            // chosen branch are read.
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelSelectedNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // Without a selection the stock stays 0, so the count view's maximum is set to 0.
                if (viewModelSelected != null) {
                    // read viewModel.selected.stock
                    viewModelSelectedStock = viewModelSelected.getStock();
                }
        }
        // Runs only with a selection and formats the price to two decimals after the currency
        // sign; for example, a price of 12.5 becomes 12.50.
        if ((dirtyFlags & 0x4L) != 0) {

                if (viewModelSelected != null) {
                    // read viewModel.selected.price
                    viewModelSelectedPrice = viewModelSelected.getPrice();
                }

                // read String.format("￥%.2f", viewModel.selected.price)
                viewModelSelectedPriceJavaLangString = java.lang.String.format("\uffe5%.2f", viewModelSelectedPrice);
        }
        // Every step of this fallback image lookup is null-checked, so a missing view model,
        // commodity, imageInfos array or first entry leaves the URL null.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.commodity
                    viewModelCommodity = viewModel.getCommodity();
                }

                if (viewModelCommodity != null) {
                    // read viewModel.commodity.imageInfos
                    viewModelCommodityImageInfos = viewModelCommodity.getImageInfos();
                }

                if (viewModelCommodityImageInfos != null) {
                    // read viewModel.commodity.imageInfos[0]
                    viewModelCommodityImageInfos0 = getFromArray(viewModelCommodityImageInfos, 0);
                }

                if (viewModelCommodityImageInfos0 != null) {
                    // read viewModel.commodity.imageInfos[0].url
                    viewModelCommodityImageInfos0Url = viewModelCommodityImageInfos0.getUrl();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModelSelected != null) {
                    // read viewModel.selected.imageUrl
                    viewModelSelectedImageUrl = viewModelSelected.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The price text is a fixed prompt literal when nothing is selected, otherwise the
                // formatted SKU price.
                if (viewModelSelectedNull) {
                    viewModelSelectedPricePriceJavaLangString = "\u8bf7\u9009\u62e9";
                }
                else {
                    viewModelSelectedPricePriceJavaLangString = viewModelSelectedPriceJavaLangString;
                }

                // With no selection the commodity's first image is shown; with a selection the
                // SKU's own image URL replaces it.
                if (viewModelSelectedNull) {
                    viewModelSelectedImageUrlViewModelCommodityImageInfos0Url = viewModelCommodityImageInfos0Url;
                }
                else {
                    viewModelSelectedImageUrlViewModelCommodityImageInfos0Url = viewModelSelectedImageUrl;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // All four values are written together on any 0x1 or 0x2 pass, including null URLs
                // and a zero count or maximum.
                this.commodityImageView.setImageUrl(viewModelSelectedImageUrlViewModelCommodityImageInfos0Url);
                this.countView.setCount(viewModelCount);
                this.countView.setMaxCount(viewModelSelectedStock);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, viewModelSelectedPricePriceJavaLangString);
        }
    }

    public static OptionsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OptionsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate options_bottom_sheet and build the binding with the
        // caller's parent and attach choice.
        return DataBindingUtil.<OptionsBottomSheetBinding>inflate(inflater, R.layout.options_bottom_sheet, root, attachToRoot, bindingComponent);
    }

    public static OptionsBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OptionsBottomSheetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.options_bottom_sheet, null, false), bindingComponent);
    }

    public static OptionsBottomSheetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OptionsBottomSheetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for options_bottom_sheet is accepted; any other view, or one
        // with no tag, throws RuntimeException.
        if (!"layout/options_bottom_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OptionsBottomSheetBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
