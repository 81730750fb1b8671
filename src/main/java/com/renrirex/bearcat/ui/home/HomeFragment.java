/*
 * Shows the "Home" React Native page on the first tab without requiring login; a repeat tap on the
 * tab sends onHomeRefresh to the JavaScript side.
 */
package com.renrirex.bearcat.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.application.MainApplication;

public class HomeFragment extends HomeReactFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.home_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected String getModuleName() {
        return "Home";
    }

    @Override
    protected void refresh() {
        MainApplication.instance().sendReactEvent("onHomeRefresh");
    }

    @Override
    protected boolean needLogin() {
        return false;
    }
}
