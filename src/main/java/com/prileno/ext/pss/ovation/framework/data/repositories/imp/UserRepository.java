/*
 * Manages the signed-in user and saved contact-form data by combining a remote API with local
 * preference and file stores. signIn calls the API and then stores the returned user and token
 * locally. getSigned and isSigned read only those local stores, and signOut clears both.
 * Contact-form details are copied into concrete objects and written to the safe file store. The
 * selected contact option and the submit count are kept separately in preferences.
 */
package com.prileno.ext.pss.ovation.framework.data.repositories.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactFormInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserSigned;
import com.prileno.ext.pss.ovation.framework.data.dto.user.imp.UserContactFormInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.imp.UserInfo;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IUserRepository;
import com.prileno.ext.pss.ovation.framework.file.safe.UserSafeFileDataAccess;
import com.prileno.ext.pss.ovation.framework.retrofit.asda.UserApiServiceDataAccess;
import com.prileno.ext.pss.ovation.framework.shared.preferences.AppSettingsSharedPreferencesDA;
import com.prileno.ext.pss.ovation.framework.shared.preferences.UserSharedPreferencesDataAccess;

public final class UserRepository implements IUserRepository {

    private final UserApiServiceDataAccess userApiServiceDataAccess;
    private final UserSharedPreferencesDataAccess userSharedPreferencesDataAccess;
    private final UserSafeFileDataAccess userSafeFileDataAccess;
    private final AppSettingsSharedPreferencesDA appSettingsSharedPreferencesDA;

    public UserRepository(
            UserApiServiceDataAccess userApiServiceDataAccess,
            UserSharedPreferencesDataAccess userSharedPreferencesDataAccess,
            UserSafeFileDataAccess userSafeFileDataAccess,
            AppSettingsSharedPreferencesDA appSettingsSharedPreferencesDA){
        this.userApiServiceDataAccess = userApiServiceDataAccess;
        this.userSharedPreferencesDataAccess = userSharedPreferencesDataAccess;
        this.userSafeFileDataAccess = userSafeFileDataAccess;
        this.appSettingsSharedPreferencesDA = appSettingsSharedPreferencesDA;
    }

    @Override
    public IUserSigned signIn(String userName, String password) throws DataException {
        // If the API call throws a DataException, nothing below runs, so any earlier stored user
        // and token stay as they were.
        IUserSigned signed = this.userApiServiceDataAccess.signIn(userName, password);
        this.userSharedPreferencesDataAccess.setSignedIn(signed.getUser());
        // The token goes to the app settings store, not the user store, so signing in writes two
        // separate stores that isSigned later checks together.
        this.appSettingsSharedPreferencesDA.setToken(signed.getToken());
        return signed;
    }

    @Override
    public IUser getSigned(){
        return this.userSharedPreferencesDataAccess.getSignedIn();
    }

    @Override
    public boolean isSigned() {
        // Both the token and the stored user must be non-null. A token without a user, or a user
        // without a token, counts as not signed in.
        return this.appSettingsSharedPreferencesDA.getToken() != null && this.userSharedPreferencesDataAccess.getSignedIn() != null;
    }

    @Override
    public boolean signOut() throws DataException {
        // Clears the user first, then the token. The result is true whenever neither call throws.
        this.userSharedPreferencesDataAccess.clearSignedIn();
        this.appSettingsSharedPreferencesDA.clearToken();
        return true;
    }

    @Override
    public IUser[] searchUserLookup(String userNameOrEmail) throws DataException {
        IUser userLookup = this.userApiServiceDataAccess.searchUserLookup(userNameOrEmail);
        // The API yields at most one match, so callers get either a one-element array or an empty
        // array, never null.
        if(userLookup != null) return new IUser[] { userLookup };
        return new IUser[0];
    }

    @Override
    public void saveUserContactFormInfo(IUserContactFormInfo contactFormInfo) throws DataException {
        // contactFormInfo itself must be non-null. A null feedback section is allowed and is saved
        // as a null user info.
        IUserInfo userFeedbackInfo = contactFormInfo.getUserFeedbackInfo();
        UserInfo userInfo = null;
        // Copies all eight fields into a concrete UserInfo, so the saved form is built only from
        // this package's implementation types, whatever implementation the caller passed in.
        if(userFeedbackInfo != null)
            userInfo = new UserInfo(userFeedbackInfo.getFirstName(),
                    userFeedbackInfo.getLastName(),
                    userFeedbackInfo.getWorkEmail(),
                    userFeedbackInfo.getPhone(),
                    userFeedbackInfo.getCompanyName(),
                    userFeedbackInfo.getPlantName(),
                    userFeedbackInfo.getCountry(),
                    userFeedbackInfo.getState());
        // The saved form keeps the caller's current option and submit count, together with the
        // copied user info.
        UserContactFormInfo formInfo = new UserContactFormInfo(contactFormInfo.getCurrentOption(), contactFormInfo.getTotalSubmitClicked(), userInfo);
        this.userSafeFileDataAccess.saveContactInfo(formInfo);
    }

    @Override
    public IUserContactFormInfo getUserContactFormInfo() throws DataException {
        return this.userSafeFileDataAccess.getContactInfo();
    }

    /**
     * The selected option and the submit count are stored in preferences, apart from the file copy
     * that saveUserContactFormInfo writes. Nothing here keeps the two in step.
     */
    @Override
    public void setContactInfoSelected(int infoSelected) {
        this.userSharedPreferencesDataAccess.setContactInfoSelected(infoSelected);
    }

    @Override
    public int getContactInfoSelected() {
        return this.userSharedPreferencesDataAccess.getContactInfoSelected();
    }

    @Override
    public void setContactInfoSubmitCount(int total) {
        this.userSharedPreferencesDataAccess.setContactInfoSubmitCount(total);
    }

    @Override
    public int getContactInfoSubmitCount() {
        return this.userSharedPreferencesDataAccess.getContactInfoSubmitCount();
    }
}
