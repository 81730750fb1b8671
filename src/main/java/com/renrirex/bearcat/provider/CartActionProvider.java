/*
 * Supplies the toolbar's cart action view, showing the current cart count from the account service
 * as a badge and opening the cart screen when tapped or when the default action fires.
 */
package com.renrirex.bearcat.provider;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.bearcat.ui.cart.CartActivity;

public class CartActionProvider extends ActionProvider {

    @BindView(R.id.cartCountTextView)
    TextView cartCountTextView;

    public CartActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        // ButterKnife binds cartCountTextView and the click handler on the freshly inflated view,
        // so the badge must be set only after bind.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.toolbar_action_cart, null, false);
        ButterKnife.bind(this, view);
        int cartCount = MainApplication.instance().accountService().getCartCount();
        // A count of zero or less leaves the badge at its layout visibility. Counts 1 to 99 are
        // shown as numbers; 100 or more show the "99+" string.
        if (cartCount > 0) {
            cartCountTextView.setVisibility(View.VISIBLE);
            if (cartCount < 100) {
                cartCountTextView.setText(String.valueOf(cartCount));
            } else {
                cartCountTextView.setText(R.string.cart_99_plus);
            }
        }
        return view;
    }

    @Override
    public boolean onPerformDefaultAction() {
        // Returning true tells the menu the action was handled by opening the cart.
        action();
        return true;
    }

    @OnClick(R.id.menu_action_cart)
    public void action() {
        CartActivity.start(getContext());
    }
}
