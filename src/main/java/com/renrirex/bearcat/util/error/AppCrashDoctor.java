package com.renrirex.bearcat.util.error;

import android.app.Application;
import android.util.Log;

/**
 * Default uncaught-exception handler: it logs the crash and hands it on to the handler that was
 * installed before it. The app has no error activity, so nothing is launched.
 */
public class AppCrashDoctor {
    private static final String TAG = "AppCrashDoctor";

    private static boolean launchErrorActivityWhenInBackground = true;

    public static void install(Application application) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Installed once per process, even if the application is created again.
        if (previous instanceof CrashHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(application.getPackageName(), previous));
    }

    /**
     * Kept for the caller; with no error activity in the app the flag changes nothing.
     */
    public static void setLaunchErrorActivityWhenInBackground(boolean launch) {
        launchErrorActivityWhenInBackground = launch;
    }

    private static class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final String packageName;
        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(String packageName, Thread.UncaughtExceptionHandler previous) {
            this.packageName = packageName;
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Log.e(TAG, packageName + " crashed in thread " + thread.getName(), throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
