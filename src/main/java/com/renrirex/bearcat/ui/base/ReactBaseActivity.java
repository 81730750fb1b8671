package com.renrirex.bearcat.ui.base;

import android.os.Bundle;

import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

/**
 * A page that shows the JS module getModuleName() in a ReactRootView, started with the props of
 * initBundle(), and hands the host's resume, pause, destroy and back on to the instance manager.
 */
public abstract class ReactBaseActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {

    private ReactRootView mReactRootView;

    @Override
    protected int getLayoutId() {
        mReactRootView = new ReactRootView(this);
        setContentView(mReactRootView);
        return 0;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        mReactRootView.startReactApplication(reactInstanceManager(), getModuleName(), initBundle());
    }

    protected abstract String getModuleName();

    protected Bundle initBundle() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        reactInstanceManager().onHostResume(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        reactInstanceManager().onHostPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mReactRootView.unmountReactApplication();
        reactInstanceManager().onHostDestroy(this);
    }

    @Override
    public void onBackPressed() {
        reactInstanceManager().onBackPressed();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }
}
