/*
 * Derives the encrypted file collection's name from the signed-in user, so different users' emails
 * lead to different collections. The stored signed-in user is read again on every call and never
 * cached here.
 */
package com.prileno.ext.pss.ovation.framework.file.safe;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;
import com.prileno.ext.pss.ovation.framework.shared.preferences.UserSharedPreferencesDataAccess;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppTextUtils;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class FileCollectionConfig implements IFileCollectionConfig {

    private final UserSharedPreferencesDataAccess userSharedPreferencesDataAccess;

    public FileCollectionConfig(UserSharedPreferencesDataAccess userSharedPreferencesDataAccess) {
        this.userSharedPreferencesDataAccess = userSharedPreferencesDataAccess;
    }

    @Override
    public String getFileCollectionName() {
        // The email goes through AppTextUtils.md5, so the file name built from it holds that
        // result rather than the address.
        return StatementUtils.<IUser, String>let(userSharedPreferencesDataAccess.getSignedIn(), user -> AppTextUtils.md5(user.getEmail()));
    }
}
