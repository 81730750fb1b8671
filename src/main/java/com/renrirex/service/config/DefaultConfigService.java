/*
 * Fetches a Config from the server through ApiFactory and stores it with the inherited save.
 * Version, minimum-version and splash queries are then answered from the inherited config(),
 * falling back to null or "0" when data is missing. Results reflect a refresh only once update's
 * success callback has called save.
 */
package com.renrirex.service.config;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.renrirex.model.model.Ad;
import com.renrirex.model.model.Config;
import com.renrirex.model.model.Version;
import com.renrirex.service.LibApplication;
import com.renrirex.service.api.ApiFactory;

import java.util.Date;

import rx.functions.Action1;

public class DefaultConfigService extends BaseConfigService implements ConfigService {

    private static final String DEFAULT_MINVERSION = "0";

    public DefaultConfigService(Context context) {
        super(context);
    }

    /**
     * A null result is skipped so the stored config is kept, and any error shows its message as a
     * long Toast instead.
     */
    public void update() {
        ApiFactory.instance().config().subscribe(new Action1<Config>() {
            @Override
            public void call(Config config) {
                if (config != null) {
                    save(config);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Toast.makeText(LibApplication.instance(),throwable.getMessage(),Toast.LENGTH_LONG).show();
            }
        });
    }

    public Version version() {
        return config() == null || config().getVersion() == null  ? null : config().getVersion();
    }

    public String minVersion() {
        return config() == null || TextUtils.isEmpty(config().getMinVersion()) ? DEFAULT_MINVERSION :  config().getMinVersion();
    }

    public Ad splash() {
        Ad splash = config() == null ? null : config().getSplash();
        if (splash != null) {
            Date date = splash.getExpireTime();
            // The ad is returned only if it has no expiry or has not yet expired. An expiry equal
            // to the current millisecond fails the strict greater-than and yields null.
            if (date == null || date.getTime() > System.currentTimeMillis()) {
                return splash;
            }
        }
        return null;
    }
}
