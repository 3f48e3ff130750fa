/*
 * Switches the locale used by a given Resources object. ChangeLanguage sets the LanguageInfo's
 * locale on the current configuration and applies it with updateConfiguration, so later lookups
 * through those resources use that locale.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Common;

import android.content.res.Configuration;
import android.content.res.Resources;

public class LanguageConfig {
    private final Resources resources;

    public LanguageConfig(Resources resources) {
        this.resources = resources;
    }

    public void ChangeLanguage(LanguageInfo languageInfo) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(languageInfo.getLocale());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
