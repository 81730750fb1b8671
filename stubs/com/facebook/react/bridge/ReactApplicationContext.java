// Stand-in for React Native's com.facebook.react.bridge.ReactApplicationContext (the React Native
// SDK is not available here and its JS engine cannot run): the context that native modules share.
// It holds the modules the instance manager created, the current activity of the host, and the JS
// modules that native code may call (only RCTDeviceEventEmitter, which records what it is given).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ReactApplicationContext extends ContextWrapper {

    private final List<NativeModule> mNativeModules = new ArrayList<>();
    private final DeviceEventManagerModule.RCTDeviceEventEmitter mDeviceEventEmitter =
            new DeviceEventManagerModule.RCTDeviceEventEmitter();
    private WeakReference<Activity> mCurrentActivity;

    public ReactApplicationContext(Context base) {
        super(base);
    }

    /**
     * Only DeviceEventManagerModule.RCTDeviceEventEmitter exists here; any other JS module throws.
     */
    public <T> T getJSModule(Class<T> jsInterface) {
        if (jsInterface.isInstance(mDeviceEventEmitter)) {
            return jsInterface.cast(mDeviceEventEmitter);
        }
        throw new IllegalArgumentException("No JS module " + jsInterface.getName() + " without a JS engine");
    }

    /**
     * The module of the given class that a package of the host created, or null.
     */
    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        synchronized (mNativeModules) {
            for (NativeModule module : mNativeModules) {
                if (nativeModuleInterface.isInstance(module)) {
                    return nativeModuleInterface.cast(module);
                }
            }
        }
        return null;
    }

    /**
     * Called by the instance manager with the modules of each package.
     */
    public void addNativeModules(List<NativeModule> modules) {
        synchronized (mNativeModules) {
            mNativeModules.addAll(modules);
        }
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    public void onHostDestroy() {
        mCurrentActivity = null;
    }
}
