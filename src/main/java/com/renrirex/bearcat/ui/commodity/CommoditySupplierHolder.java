/*
 * Footer row of the commodity list: it inflates the supplier layout and gives its binding the
 * shared view model, so the adapter has no per-position data to bind here.
 */
package com.renrirex.bearcat.ui.commodity;

import android.view.ViewGroup;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.databinding.CommoditySupplierBinding;
import com.renrirex.bearcat.ui.base.BaseViewHolder;

public class CommoditySupplierHolder extends BaseViewHolder<CommoditySupplierBinding> {
    public CommoditySupplierHolder(ViewGroup parent, CommodityViewModel viewModel) {
        super(parent.getContext(), parent, R.layout.commodity_supplier);
        getBinding().setViewModel(viewModel);
    }
}
