// Stand-in for React Native's com.facebook.react.ReactRootView (the React Native SDK is not
// available here and its JS engine cannot run): a plain FrameLayout that shows, centred, which JS
// module it was asked to start. It has no screens of its own.
package com.facebook.react;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ReactRootView extends FrameLayout {

    private final TextView mModuleNameView;
    private ReactInstanceManager mReactInstanceManager;
    private String mJSModuleName;
    private Bundle mAppProperties;

    public ReactRootView(Context context) {
        this(context, null);
    }

    public ReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mModuleNameView = new TextView(context);
        mModuleNameView.setGravity(Gravity.CENTER);
        mModuleNameView.setTextColor(Color.GRAY);
        mModuleNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(mModuleNameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
        mReactInstanceManager = reactInstanceManager;
        reactInstanceManager.attachRootView(this);
        reactInstanceManager.createReactContextInBackground();
        mModuleNameView.setText("React Native 页面：" + moduleName + "\n（此设备上没有 JS 引擎）");
    }

    /**
     * Detaches the view from the instance manager that holds it, and forgets the module.
     */
    public void unmountReactApplication() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.detachRootView(this);
            mReactInstanceManager = null;
        }
        mJSModuleName = null;
        mModuleNameView.setText(null);
    }

    public String getJSModuleName() {
        return mJSModuleName;
    }

    public Bundle getAppProperties() {
        return mAppProperties;
    }
}
