/*
 * Mounts a named React Native module inside a home tab's layout, using the instance manager shared
 * through the application's React Native host. The manager is fetched on attach, and the layout's
 * react_view becomes the root view once the view exists. onActivityCreated starts the module
 * unless the subclass needs login and no account is logged in; subclasses may call showReactPage
 * later. onDestroyView unmounts it and clears isReactAttatched, so a recreated view goes through
 * the same check again.
 */
package com.renrirex.bearcat.ui.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.renrirex.bearcat.R;
import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.service.LibApplication;
import com.renrirex.service.utils.Environment;

public abstract class HomeReactFragment extends HomeBaseFragment {

    private ReactRootView mReactRootView;

    protected ReactInstanceManager mReactInstanceManager;

    /**
     * True from showReactPage until onDestroyView; subclasses read it to avoid starting the module
     * twice.
     */
    protected boolean isReactAttatched = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mReactRootView = new ReactRootView(context);

        mReactInstanceManager = ((MainApplication)getActivity().getApplication()).getReactNativeHost()
                .getReactInstanceManager();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain a ReactRootView with id react_view, or this cast fails.
        mReactRootView = (ReactRootView) view.findViewById(R.id.react_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!needLogin() || accountService().isLogin()) {
            showReactPage();
        }
    }

    // 原生代码会把app token，app source等参数通过initialProperties传递给React Native代码。
    protected void showReactPage() {
        Bundle bundle = new Bundle();
        bundle.putString("source", Environment.source());
        // The token is read at call time, so a page started after login gets the new token.
        bundle.putString("token", LibApplication.instance().accountService().token());
        bundle.putString("deviceid", Environment.deviceID());
        bundle.putString("device", "android");
        bundle.putString("model", Build.MODEL);
        bundle.putString("osversion", Build.VERSION.RELEASE);
        bundle.putString("appversion", String.valueOf(Environment.versionCode()));
        mReactRootView.startReactApplication(mReactInstanceManager, getModuleName(), bundle);
        isReactAttatched = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The app shares one instance manager: the root view leaves it with the fragment's view.
        mReactRootView.unmountReactApplication();
        isReactAttatched = false;
    }

    protected abstract String getModuleName();

    protected abstract boolean needLogin();
}
