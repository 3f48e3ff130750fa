/*
 * Declares sign-in from a user name and password, yielding an IUserSigned or throwing
 * DataException on failure.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserSigned;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public interface IUserSignInUseCase {
    IUserSigned execute(String userName, String password) throws DataException;
}
