// Stand-in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule (the React
// Native SDK is not available here and its JS engine cannot run): base of the native modules that
// need the React context and the host's current activity.
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {

    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }

    /**
     * The activity that the host last resumed, or null when none is resumed or it was destroyed.
     */
    protected final Activity getCurrentActivity() {
        return mReactApplicationContext.getCurrentActivity();
    }
}
