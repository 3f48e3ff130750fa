/*
 * Persists the signed-in user and two contact-info integers in the USER_DATA preferences file. The
 * user is written as JSON and read back as a User, so setSignedIn first turns any IUser into a
 * User. clearSignedIn removes the entry so that getSignedIn returns null, which is how the
 * signed-out state shows. Write failures are rethrown as DataException carrying the cause's
 * message.
 */
package com.prileno.ext.pss.ovation.framework.shared.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;
import com.prileno.ext.pss.ovation.framework.data.dto.user.imp.User;
import com.prileno.ext.pss.ovation.framework.data.error.DataErrorCode;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;
import com.google.gson.Gson;

public final class UserSharedPreferencesDataAccess extends SharedPreferencesDataAccess {
    private final String USER_LOGGED = "USER_LOGGED";
    private final String USER_CONTACT_INFO_SELECTED = "USER_CONTACT_INFO_SELECTED";
    private final String USER_CONTACT_INFO_SUBMIT_COUNT = "USER_CONTACT_INFO_SUBMIT_COUNT";

    public UserSharedPreferencesDataAccess(Context context) {
        super(context, SharedPreferencesKey.USER_DATA);
    }

    public void setSignedIn(IUser user) throws DataException {
        try {
            // An IUser that is not a User is copied field by field into a new User, so Gson writes
            // exactly the fields getSignedIn reads back; a User is stored as it is.
            User userToSave = StatementUtils.IF(user instanceof User,
                    () -> (User) user,
                    () -> new User(user.getUserName(), user.getEmail(), user.getSs(), user.getRole()));
            String userJson = (new Gson()).toJson(userToSave);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(USER_LOGGED, userJson);
            editor.apply();
        } catch (Exception e) {
            throw new DataException(DataErrorCode.USER_SHARED_DATA, e.getMessage());
        }
    }

    public IUser getSignedIn() {
        String userJson = sharedPreferences.getString(USER_LOGGED, null);
        if (userJson != null) {
            // Parsed as the concrete User class; the method returns null when no user is saved.
            return (new Gson()).fromJson(userJson, User.class);
        }
        return null;
    }

    public void clearSignedIn() throws DataException {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Removing the key, not storing an empty value, is what makes getSignedIn return null.
            editor.remove(USER_LOGGED);
            editor.apply();
        } catch (Exception e) {
            throw new DataException(DataErrorCode.USER_SHARED_DATA, e.getMessage());
        }
    }

    public void setContactInfoSelected(int option) {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(USER_CONTACT_INFO_SELECTED, option);
            editor.apply();
        } catch (Exception e) {
            throw new DataException(DataErrorCode.USER_SHARED_DATA, e.getMessage());
        }
    }

    public int getContactInfoSelected() {
        // 0 when no option has been saved.
        return sharedPreferences.getInt(USER_CONTACT_INFO_SELECTED, 0);
    }

    public void setContactInfoSubmitCount(int count) {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(USER_CONTACT_INFO_SUBMIT_COUNT, count);
            editor.apply();
        } catch (Exception e) {
            throw new DataException(DataErrorCode.USER_SHARED_DATA, e.getMessage());
        }
    }

    public int getContactInfoSubmitCount() {
        // Starts at 0; there is no increment here, so callers read the count, change it and store
        // it back themselves.
        return sharedPreferences.getInt(USER_CONTACT_INFO_SUBMIT_COUNT, 0);
    }
}
