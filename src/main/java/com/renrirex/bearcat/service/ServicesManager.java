/*
 * Lazily builds one shared registry, synchronized on the class, that creates each service once
 * from the application context and returns it by string key.
 */
package com.renrirex.bearcat.service;

import android.content.Context;

import com.renrirex.service.config.DefaultConfigService;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app's one instance of each service under its name: "account" and "config".
 */
public class ServicesManager {

    private static ServicesManager instance;

    private final Map<String, Object> services = new HashMap<>();

    private ServicesManager(Context context) {
        services.put("account", new DefaultAccountService(context));
        services.put("config", new DefaultConfigService(context));
    }

    public static synchronized ServicesManager instance(Context context) {
        if (instance == null) {
            // Only the application context is stored, so an activity passed in is not held by the
            // singleton. Calls after the first ignore their context.
            instance = new ServicesManager(context.getApplicationContext());
        }
        return instance;
    }

    public Object getService(String name) {
        // Returns Object, so the caller must cast; an unknown name gives null.
        return services.get(name);
    }
}
