/*
 * Application object that starts app-wide helpers and connects native code with React Native.
 * onCreate runs statistics setup and crash-handler installation once per process. The embedded
 * ReactNativeHost supplies the JS packages, with developer support turned off. Service lookups go
 * through ServicesManager by string key, and local broadcasts go through LocalBroadcastManager so
 * they stay inside the process. sendReactEvent pushes a named event with no payload to JS, but
 * only once a React context is live.
 */
package com.renrirex.bearcat.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.shell.MainReactPackage;
import com.renrirex.bearcat.service.ServicesManager;
import com.renrirex.bearcat.util.error.AppCrashDoctor;
import com.renrirex.bearcat.util.statistic.StatWrapper;
import com.renrirex.service.LibApplication;
import com.renrirex.service.account.AccountService;
import com.renrirex.service.config.ConfigService;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends LibApplication implements ReactApplication {
    private static final String TAG = MainApplication.class.getSimpleName();

    /**
     * Handed out by getReactNativeHost; its package list decides which native modules the JS side
     * can reach.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        public List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(
                    new MainReactPackage(),
                    new NativeReactPackage()
            );
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs only after the base class has finished its own onCreate.
        init();
    }


    @Override
    public AccountService accountService() {
        // If the "account" key yields another type the cast throws ClassCastException; a null
        // result passes through as null.
        return (AccountService) ServicesManager.instance(this).getService("account");
    }

    @Override
    public ConfigService configService() {
        // Same lookup pattern as accountService, keyed by "config", with the same cast behaviour.
        return (ConfigService) ServicesManager.instance(this).getService("config");
    }

    @Override
    public void sendReactEvent(String name) {
        // Before the React context exists (no React page started yet) there is no one to tell.
        if (mReactNativeHost.getReactInstanceManager() != null
                && mReactNativeHost.getReactInstanceManager().getCurrentReactContext() != null) {
            mReactNativeHost.getReactInstanceManager()
                    .getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(name, null);
        }
    }

    private void init() {
        StatWrapper.init(this);
        AppCrashDoctor.install(this);
        AppCrashDoctor.setLaunchErrorActivityWhenInBackground(false);
    }

    @Override
    public void sendLocalBroadcast(Intent intent) {
        // LocalBroadcastManager delivers only within this process, so senders and receivers must
        // both go through this same manager to be matched.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    public void unregisterLocalReceiver(BroadcastReceiver receiver) {
        // Receivers registered through registerLocalReceiver stay referenced by the manager until
        // they are removed here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
}
