/*
 * Passes statistics calls straight to MobclickAgent: startup with an application or an activity,
 * sign-in and sign-off of the user profile, and custom events with string attributes. No state is
 * kept here. getCommodityValue builds the attribute map for commodity events.
 */
package com.renrirex.bearcat.util.statistic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Statistics calls of the app, handed on to Umeng's analytics.
 */
public class StatWrapper {
    public static void init(Application application) {
        MobclickAgent.init(application);
    }

    public static void initUmeng(Activity activity) {
        MobclickAgent.init(activity);
    }

    public static void onProfileSignIn(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    /**
     * provider names the account source, which is passed to MobclickAgent beside the user id.
     */
    public static void onProfileSignIn(String provider, String userId) {
        MobclickAgent.onProfileSignIn(provider, userId);
    }

    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    public static void onUmengEvent(Context context, String eventId, Map<String, String> value) {
        MobclickAgent.onEvent(context, eventId, value);
    }

    /**
     * Event attributes naming a commodity.
     */
    public static Map<String, String> getCommodityValue(String title, long id) {
        // A fresh map is built on each call. id becomes its decimal text because event attributes
        // are strings; for example, 42 gives "42".
        Map<String, String> value = new HashMap<>();
        value.put("title", title);
        value.put("id", String.valueOf(id));
        return value;
    }
}
