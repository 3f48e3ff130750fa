/*
 * Persists a user's contact form as JSON in the encrypted per-collection file and reads it back.
 * Saving null clears the stored form by deleting the file. Security and I/O failures surface as
 * DataException with code GENERAL_SECURITY.
 */
package com.prileno.ext.pss.ovation.framework.file.safe;

import android.content.Context;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactFormInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.imp.UserContactFormInfo;
import com.prileno.ext.pss.ovation.framework.data.error.DataErrorCode;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class UserSafeFileDataAccess extends SafeFileDataAccess {

    public UserSafeFileDataAccess(Context context, IFileCollectionConfig fileCollectionConfig) {
        super(context, fileCollectionConfig);
    }

    public void saveContactInfo(UserContactFormInfo contactFormInfo) throws DataException {
        try {
            if (contactFormInfo != null) {
                String data = new Gson().toJson(contactFormInfo);
                // Deleting first is required because the encrypted output cannot be opened over an
                // existing file.
                deleteFile();
                saveData(data);
            }else
                deleteFile();

        } catch (GeneralSecurityException | IOException e) {
            throw new DataException(DataErrorCode.GENERAL_SECURITY, e.getMessage());
        }
    }

    public IUserContactFormInfo getContactInfo() throws DataException {
        try {
            // Reading before anything was saved fails inside getData and is reported as
            // GENERAL_SECURITY. An empty file makes Gson return null.
            String data = getData();
            return new Gson().fromJson(data, UserContactFormInfo.class);
        } catch (GeneralSecurityException | IOException e) {
            throw new DataException(DataErrorCode.GENERAL_SECURITY, e.getMessage());
        }
    }

}
