/*
 * Wraps the user sign-in and lookup endpoints as blocking calls that return the unwrapped Data of
 * each response, with failures mapped to DataException by call.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.asda;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserSigned;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.retrofit.services.IUserServices;

public final class UserApiServiceDataAccess extends ApiServiceDataAccess {

    private final IUserServices userServices;

    public UserApiServiceDataAccess(IUserServices userServices) {
        this.userServices = userServices;
    }

    public IUserSigned signIn(String userName, String password) throws DataException {
        // A lambda is used because signIn must pass its arguments, which a plain method reference
        // cannot do here.
        return call(()-> userServices.signIn(userName, password)).Data;
    }

    public IUser searchUserLookup(String usernameOrEmail) throws DataException {
        // Only the lookup's user field is returned.
        return call(()-> userServices.lookup(usernameOrEmail)).Data.user;
    }
}
