/*
 * Declares a refresh call plus readers for the version, the minimum version and the splash ad.
 */
package com.renrirex.service.config;

import com.renrirex.model.model.Ad;
import com.renrirex.model.model.Version;

public interface ConfigService {
    public void update();

    public Version version();

    public String minVersion();

    public Ad splash();

}
