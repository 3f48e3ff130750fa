/*
 * Constant names become preference file names, so renaming one orphans its saved data.
 */
package com.prileno.ext.pss.ovation.framework.shared.preferences;

public enum SharedPreferencesKey {
    AppSettings,
    USER_DATA;
}
