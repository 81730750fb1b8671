/*
 * Reads the version name and code for the running application's own package from the package
 * manager on every call, and the device's ANDROID_ID from secure settings; source is a fixed
 * value.
 */
package com.renrirex.service.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.renrirex.service.LibApplication;

/**
 * The app's version as the package gives it, its source channel and the device id.
 */
public class Environment {

    private static PackageInfo packageInfo() {
        LibApplication app = LibApplication.instance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package, which is installed while it runs, so the
            // checked exception is rethrown unchecked rather than declared.
            throw new IllegalStateException(e);
        }
    }

    public static String version() {
        return packageInfo().versionName;
    }

    public static int versionCode() {
        return packageInfo().versionCode;
    }

    public static String source() {
        return "android";
    }

    public static String deviceID() {
        return Settings.Secure.getString(LibApplication.instance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
