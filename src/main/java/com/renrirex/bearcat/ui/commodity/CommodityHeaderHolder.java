/*
 * Top row of the commodity list: it puts the shared view model into the header layout, draws the
 * market price struck through, and turns clicks into actions. The option area opens an
 * OptionsBottomSheet with NO_OPERATION, the share view opens the share dialog for the commodity
 * id, and the official page text opens the commodity URL in WebActivity. Tapping an image opens
 * ImageInfoActivity at that image.
 */
package com.renrirex.bearcat.ui.commodity;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.databinding.CommodityHeaderBinding;
import com.renrirex.bearcat.ui.WebActivity;
import com.renrirex.bearcat.ui.base.BaseViewHolder;
import com.renrirex.bearcat.ui.image.ImageInfoActivity;
import com.renrirex.bearcat.ui.social.share.ShareDialog;
import com.renrirex.bearcat.widget.MultiImageView;

public class CommodityHeaderHolder extends BaseViewHolder<CommodityHeaderBinding> {

    private CommodityViewModel viewModel;

    public CommodityHeaderHolder(ViewGroup parent, CommodityViewModel viewModel) {
        super(parent.getContext(), parent, R.layout.commodity_header);
        // Kept for the click handlers; the binding also receives it so layout expressions read the
        // commodity from it.
        this.viewModel = viewModel;
        // Strike-through is added to the paint flags already set, such as anti-alias.
        getBinding().marketPriceTextView.getPaint().setFlags(
                getBinding().marketPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        getBinding().setViewModel(viewModel);
        getBinding().multiImageView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * NO_OPERATION lets the sheet change only the selected sku and count; confirming then just
     * closes it.
     */
    @OnClick(R.id.select_options)
    public void showOptionSheet() {
        if (viewModel != null) {
            new OptionsBottomSheet(getContext(), viewModel, OptionsBottomSheet.NO_OPERATION).show();
        }
    }

    @OnClick(R.id.shareView)
    public void share() {
        if (viewModel != null && viewModel.getCommodity() != null) {
            ShareDialog.shareCommodity(getContext(), viewModel.getCommodity().getId());
        }
    }

    @OnClick(R.id.officialPageTextView)
    public void startOfficialPage() {
        if (viewModel != null) {
            WebActivity.start(getContext(), viewModel.getCommodity().getUrl());
        }
    }

    /**
     * A field initializer runs before the constructor body, so this listener is already set when
     * the constructor registers it.
     */
    private MultiImageView.OnItemClickListener onItemClickListener = new MultiImageView.OnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup container, View view, int position) {
            if (viewModel != null) {
                if (viewModel.getCommodity() != null) {
                    // Guards against a click position beyond the image array.
                    if (viewModel.getCommodity().getImageInfos() != null && viewModel.getCommodity().getImageInfos().length > position) {
                        ImageInfoActivity.start(getContext(), viewModel.getCommodity().getImageInfos(), position);
                    }
                }
            }
        }
    };
}
