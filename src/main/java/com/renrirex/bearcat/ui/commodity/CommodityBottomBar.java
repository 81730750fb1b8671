/*
 * Inflates a two-button bar into itself and sends each button to showOptionSheet with its own
 * operation code. Taps do nothing until setViewModel has supplied a CommodityViewModel, because
 * showOptionSheet returns at once while it is null. Otherwise the sheet is built inside a Runnable
 * handed to AccountUtil.runWhenLogin, and that Runnable reads the viewModel field when it runs,
 * not when the button is tapped.
 */
package com.renrirex.bearcat.ui.commodity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.util.AccountUtil;

/**
 * Bottom bar of the product page: add to cart and buy now open the option sheet for that
 * operation, after a login when the user is logged out.
 */
public class CommodityBottomBar extends LinearLayout {

    /**
     * Passed to every sheet this bar opens. It stays null until setViewModel is called.
     */
    private CommodityViewModel viewModel;

    public CommodityBottomBar(Context context) {
        this(context, null);
    }

    public CommodityBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // attachToRoot true puts the layout's children under this LinearLayout, which lets the
        // findViewById calls below reach the buttons.
        LayoutInflater.from(context).inflate(R.layout.commodity_bottom_bar, this, true);
        findViewById(R.id.addToCartTextView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionSheet(OptionsBottomSheet.ADD_TO_CART);
            }
        });
        findViewById(R.id.buyNowTextView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionSheet(OptionsBottomSheet.BUY_NOW);
            }
        });
    }

    public void setViewModel(CommodityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void showOptionSheet(final int type) {
        if (viewModel == null) {
            return;
        }
        AccountUtil.runWhenLogin(getContext(), new Runnable() {
            @Override
            public void run() {
                new OptionsBottomSheet(getContext(), viewModel, type).show();
            }
        });
    }
}
