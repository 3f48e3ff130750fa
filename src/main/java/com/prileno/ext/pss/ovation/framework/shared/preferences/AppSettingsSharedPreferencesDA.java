/*
 * Stores app-wide settings in the AppSettings preferences file, such as the language tag, session
 * token, version numbers and several lists. Plain values are stored as strings or ints. Arrays are
 * turned into JSON with Gson and parsed back into concrete classes when read. Every write opens an
 * editor and calls apply, which updates the in-memory map at once and writes to disk in the
 * background, so a get that follows sees the new value. Some setters wrap failures in a
 * DataException, others return false or only print the stack trace.
 */
package com.prileno.ext.pss.ovation.framework.shared.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.prileno.ext.pss.ovation.framework.data.dto.app.config.IMenuItem;
import com.prileno.ext.pss.ovation.framework.data.dto.app.config.imp.MenuItem;
import com.prileno.ext.pss.ovation.framework.data.dto.contact.info.IContactInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.contact.info.imp.ContactInfo;
import com.prileno.ext.pss.ovation.framework.data.error.DataErrorCode;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;
import com.google.gson.Gson;

public class AppSettingsSharedPreferencesDA extends SharedPreferencesDataAccess {
    /**
     * Key names in the preferences file; renaming one leaves values saved under the old key
     * unreachable.
     */
    private final String LANGUAGE = "LANGUAGE";
    private final String TOKEN = "TOKEN";
    private final String USER_MANUAL_VERSION = "USER_MANUAL_VERSION";
    private final String USER_FAULT_TOOL_VERSION = "USER_FAULT_TOOL_VERSION";
    private final String USER_FAULT_TOOL_FILE = "USER_FAULT_TOOL_FILE";
    private final String USER_FAULT_TOOL_FILES = "USER_FAULT_TOOL_FILES";
    private final String MENU_CONFIG = "MENU_CONFIG";
    private final String CONTACT_INFO = "CONTACT_INFO";

    public AppSettingsSharedPreferencesDA(Context context) {
        super(context, SharedPreferencesKey.AppSettings);
    }

    public boolean saveUserLanguage(String languageTag) {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(LANGUAGE, languageTag);
            editor.apply();
            // True only means the edit was queued; apply reports no disk-write failure, so true
            // does not prove the value reached storage.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public String getUserLanguage() {
        // Null when no language has been saved yet.
        return sharedPreferences.getString(LANGUAGE, null);
    }

    /**
     * Reading this has a side effect: the first call writes the FIRST_INSTALL marker and returns
     * true, and each later call returns false, so only one caller ever sees true. The stored
     * boolean is never read; only the key's presence matters.
     */
    public boolean isFirstInstall() {
        if (sharedPreferences.contains("FIRST_INSTALL")) {
            return false;
        } else {
            try {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("FIRST_INSTALL", false);
                editor.apply();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    public void saveManualsVersion(int userManual) {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(USER_MANUAL_VERSION, userManual);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int getManualsVersion() {
        // Falls back to 8 when no manual version has been saved.
        return sharedPreferences.getInt(USER_MANUAL_VERSION, 8);
    }

    public int getFaultToolFilesVersion() {
        // -1 means no fault-tool version has been saved, so it compares lower than any saved
        // non-negative version.
        return sharedPreferences.getInt(USER_FAULT_TOOL_VERSION, -1);
    }

    public void saveFaultToolVersion(int version) {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(USER_FAULT_TOOL_VERSION, version);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFaultToolFilesNames(String[] filesNames) throws DataException {
        try {
            // Gson writes the array as a JSON array of strings; a two-name array becomes a
            // two-element JSON array.
            String s = (new Gson()).toJson(filesNames);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(USER_FAULT_TOOL_FILES, s);
            editor.apply();
        } catch (Exception e) {
            throw new DataException(DataErrorCode.SETTINGS_SHARED_DATA, "Error persisting session token.");
        }
    }

    public String[] getFaultToolFilesNames() throws DataException {
        String json = sharedPreferences.getString(USER_FAULT_TOOL_FILES, null);
        if (json != null) {
            // The stored JSON is parsed straight back into a String array.
            return (new Gson()).fromJson(json, String[].class);
        }
        // With nothing stored, a fixed two-entry default list is returned instead of null.
        return new String[]{"3.4", "3.5"};
    }

    public void setContactInfo(IContactInfo[] contactInfo) throws DataException {
        try {
            String s = (new Gson()).toJson(contactInfo);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Read back as ContactInfo, so the stored JSON must carry the fields ContactInfo
            // declares.
            editor.putString(CONTACT_INFO, s);
            editor.apply();
        } catch (Exception e) {
            throw new DataException(DataErrorCode.SETTINGS_SHARED_DATA, "Error persisting session token.");
        }
    }

    public IContactInfo[] getContactInfo() throws DataException {
        // Gson cannot create interface instances, so the JSON is parsed as a concrete ContactInfo
        // array and returned typed as IContactInfo[]. The stored string, which may be null, is
        // handed to StatementUtils.let together with the parser.
        return StatementUtils.<String, IContactInfo[]>let(sharedPreferences.getString(CONTACT_INFO, null), s -> (new Gson()).fromJson(s, ContactInfo[].class));
    }

    public void setMenuConfig(IMenuItem[] menuItems) throws DataException {
        try {
            String s = (new Gson()).toJson(menuItems);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(MENU_CONFIG, s);
            editor.apply();
        } catch (Exception e) {
            throw new DataException(DataErrorCode.SETTINGS_SHARED_DATA, "Error persisting session token.");
        }
    }

    public IMenuItem[] getMenuConfig() throws DataException {
        // Parsed as the concrete MenuItem array for the same reason as getContactInfo.
        return StatementUtils.<String, IMenuItem[]>let(sharedPreferences.getString(MENU_CONFIG, null), s -> (new Gson()).fromJson(s, MenuItem[].class));
    }

    public void setFaultToolFileName(String filesName) throws DataException {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(USER_FAULT_TOOL_FILE, filesName);
            editor.apply();
        } catch (Exception e) {
            throw new DataException(DataErrorCode.SETTINGS_SHARED_DATA, "Error persisting session token.");
        }
    }

    public String getFaultToolFileName() throws DataException {
        // Falls back to an empty string rather than null when no file name is saved.
        return sharedPreferences.getString(USER_FAULT_TOOL_FILE, "");
    }

    public void setToken(String token) throws DataException {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(TOKEN, token);
            editor.apply();
        } catch (Exception e) {
            throw new DataException(DataErrorCode.SETTINGS_SHARED_DATA, "Error persisting session token.");
        }
    }

    public String getToken() {
        // Null when no token is saved or after clearToken.
        return sharedPreferences.getString(TOKEN, null);
    }

    public void clearToken() throws DataException {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Removes the key, so getToken returns null again rather than an empty value.
            editor.remove(TOKEN);
            editor.apply();
        } catch (Exception e) {
            throw new DataException(DataErrorCode.SETTINGS_SHARED_DATA, "Error removing session token.");
        }
    }
}
