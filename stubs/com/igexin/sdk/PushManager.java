// Stand-in for Getui's com.igexin.sdk.PushManager (the Getui push service cannot be reached here).
// initialize gives the app a client id (made once per install and kept in its preferences);
// getClientid answers null until the app has been initialized. No pushes arrive.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context mApplication;
    private String mClientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        Context application = context.getApplicationContext();
        SharedPreferences preferences = application.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        String clientId = preferences.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("client_id", clientId).apply();
        }
        mApplication = application;
        mClientId = clientId;
    }

    public synchronized String getClientid(Context context) {
        if (mApplication == null || mApplication != context.getApplicationContext()) {
            return null;
        }
        return mClientId;
    }
}
