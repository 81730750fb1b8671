// Stand-in for Umeng's analytics SDK, com.umeng.analytics.MobclickAgent (no registry serves it and
// its servers cannot be reached here): it keeps and sends nothing, and only logs each call.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getClass().getSimpleName());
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

    public static void onEvent(Context context, String eventId, Map<String, String> value) {
        Log.i(TAG, "onEvent " + eventId + " " + value);
    }
}
