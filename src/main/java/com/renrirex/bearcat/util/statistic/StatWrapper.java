package com.renrirex.bearcat.util.statistic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Statistics calls of the app. No analytics SDK is in the build, so each call only writes a log
 * line.
 */
public class StatWrapper {
    private static final String TAG = "StatWrapper";

    public static void init(Application application) {
        Log.i(TAG, "init " + application.getPackageName());
    }

    public static void initUmeng(Activity activity) {
        Log.i(TAG, "initUmeng " + activity.getClass().getSimpleName());
    }

    public static void onProfileSignIn(String userId) {
        Log.i(TAG, "onProfileSignIn " + userId);
    }

    public static void onProfileSignIn(String provider, String userId) {
        Log.i(TAG, "onProfileSignIn " + provider + " " + userId);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "onProfileSignOff");
    }

    public static void onUmengEvent(Context context, String eventId, Map<String, String> value) {
        Log.i(TAG, "onUmengEvent " + eventId + " " + value);
    }

    /**
     * Event attributes naming a commodity.
     */
    public static Map<String, String> getCommodityValue(String title, long id) {
        Map<String, String> value = new HashMap<>();
        value.put("title", title);
        value.put("id", String.valueOf(id));
        return value;
    }
}
