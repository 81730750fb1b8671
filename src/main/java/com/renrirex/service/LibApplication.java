/*
 * Holds the single running Application so code without a Context can reach it through a static
 * accessor, and gives it a private preferences file and the screen's display metrics. Subclasses
 * supply the account and config services and the local-broadcast and React event plumbing.
 */
package com.renrirex.service;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.renrirex.service.account.AccountService;
import com.renrirex.service.config.ConfigService;

/**
 * The Application base of the app: one instance, its preferences and display metrics, and the
 * services and local broadcasts that the app's Application serves.
 */
public abstract class LibApplication extends Application {

    /**
     * Set in onCreate; until then instance() returns null, which is why the request interceptor in
     * RetrofitUtils checks for null.
     */
    private static LibApplication instance;

    public static LibApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public SharedPreferences preferences() {
        // A file named after the package, separate from the account_service and config_service
        // files the services keep.
        return getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    }

    public DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    public abstract AccountService accountService();

    public abstract ConfigService configService();

    public abstract void sendReactEvent(String name);

    public abstract void sendLocalBroadcast(Intent intent);

    public abstract void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter);

    public abstract void unregisterLocalReceiver(BroadcastReceiver receiver);
}
