/*
 * Contract whose invoke takes no arguments and returns an IUser.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;

public interface IGetUserSignedUseCase {
    IUser invoke();
}
