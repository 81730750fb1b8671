/*
 * Holds the last Config in memory and as JSON in the config_service preferences file; the
 * constructor reloads it, and save replaces both copies at once.
 */
package com.renrirex.service.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renrirex.model.model.Config;

/**
 * Keeps the last config fetched in the preferences, so it outlives a restart.
 */
public abstract class BaseConfigService {

    private static final String KEY_CONFIG = "config";

    protected Context context;
    private SharedPreferences preferences;
    private Gson gson = new Gson();
    private Config config;

    public BaseConfigService(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("config_service", Context.MODE_PRIVATE);
        // With nothing saved yet Gson yields null, so config() returns null until the first save.
        config = gson.fromJson(preferences.getString(KEY_CONFIG, null), Config.class);
    }

    public Config config() {
        return config;
    }

    public void save(Config config) {
        this.config = config;
        preferences.edit().putString(KEY_CONFIG, gson.toJson(config)).apply();
    }
}
