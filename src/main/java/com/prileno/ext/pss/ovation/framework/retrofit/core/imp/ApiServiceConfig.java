/*
 * Supplies the base URL fixed at construction, and reads the auth token from the app settings
 * preferences on every getToken call, so a token saved after construction is seen by later
 * requests.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.core.imp;

import com.prileno.ext.pss.ovation.framework.retrofit.core.IApiServiceConfig;
import com.prileno.ext.pss.ovation.framework.shared.preferences.AppSettingsSharedPreferencesDA;

public class ApiServiceConfig implements IApiServiceConfig {

    private final String endpoint;

    private final AppSettingsSharedPreferencesDA appSettingsSharedPreferencesDA;

    public ApiServiceConfig(String endpoint, AppSettingsSharedPreferencesDA appSettingsSharedPreferencesDA) {
        this.endpoint = endpoint;

        this.appSettingsSharedPreferencesDA = appSettingsSharedPreferencesDA;
    }

    @Override
    public String getEndpoint() {
        return endpoint;
    }

    @Override
    public String getToken() {
        return appSettingsSharedPreferencesDA.getToken();
    }
}
