package com.renrirex.bearcat.ui.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.base.BaseActivity;

/**
 * The cart in a page of its own (the toolbar's cart action opens it): the same CartFragment as the
 * home tab, under a toolbar.
 */
public class CartActivity extends BaseActivity {

    public static void start(Context fromContext) {
        Intent intent = new Intent(fromContext, CartActivity.class);
        fromContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.cart_title);
        // A recreated page gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.cart_container, new CartFragment())
                    .commit();
        }
    }
}
