/*
 * Base for preference-backed stores: each subclass gets one private SharedPreferences file named
 * after its enum constant.
 */
package com.prileno.ext.pss.ovation.framework.shared.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SharedPreferencesDataAccess {
    protected final SharedPreferences sharedPreferences;

    public SharedPreferencesDataAccess(Context context, SharedPreferencesKey sharedPreferencesKey) {
        sharedPreferences = context.getSharedPreferences(sharedPreferencesKey.name(), Context.MODE_PRIVATE);
    }
}
