/*
 * Declares user operations: checking and reading the signed-in user, signing in with credentials
 * and a password, signing out, tracking a contact-info submit count and a selected index, storing
 * contact form details, and searching users by a text query.
 */
package com.prileno.ext.pss.ovation.framework.data.repositories;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactFormInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserSigned;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public interface IUserRepository {
    boolean isSigned();
    IUser getSigned();
    IUserSigned signIn(String userCredentials, String password) throws DataException;
    boolean signOut() throws DataException;
    int getContactInfoSubmitCount();
    void setContactInfoSubmitCount(int submitCounts);
    int getContactInfoSelected();
    void setContactInfoSelected(int selected);
    IUserContactFormInfo getUserContactFormInfo() throws DataException;
    void saveUserContactFormInfo(IUserContactFormInfo userContactFormInfo) throws DataException;
    IUser[] searchUserLookup(String search) throws DataException;
}
