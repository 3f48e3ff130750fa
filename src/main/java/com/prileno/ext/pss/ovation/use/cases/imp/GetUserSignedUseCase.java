/*
 * Returns the signed-in user object exactly as the user repository's getSigned gives it, with no
 * check that anyone is signed in.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;
import com.prileno.ext.pss.ovation.framework.data.repositories.IUserRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetUserSignedUseCase;

public class GetUserSignedUseCase implements IGetUserSignedUseCase {

    private final IUserRepository userRepository;

    //region Initialization
    public GetUserSignedUseCase(IUserRepository userRepository) {
        this.userRepository = userRepository;
    }
    //endregion

    @Override
    public IUser invoke() {
        return userRepository.getSigned();
    }
}
