package com.renrirex.bearcat.util.error;

import android.app.Application;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/**
 * Crash handling of the app: CustomActivityOnCrash opens its error activity after an uncaught
 * exception.
 */
public class AppCrashDoctor {

    public static void install(Application application) {
        CustomActivityOnCrash.install(application);
    }

    public static void setLaunchErrorActivityWhenInBackground(boolean launch) {
        CustomActivityOnCrash.setLaunchErrorActivityWhenInBackground(launch);
    }
}
