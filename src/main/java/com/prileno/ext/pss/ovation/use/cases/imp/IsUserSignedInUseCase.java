/*
 * Reports whether a user is currently signed in by returning the user repository's isSigned result
 * unchanged.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.repositories.IUserRepository;
import com.prileno.ext.pss.ovation.use.cases.IIsUserSignedInUseCase;

public class IsUserSignedInUseCase implements IIsUserSignedInUseCase {

    private final IUserRepository userRepository;

    //region Initialization
    public IsUserSignedInUseCase(IUserRepository userRepository) {
        this.userRepository = userRepository;
    }
    //endregion

    @Override
    public boolean invoke() {
        return userRepository.isSigned();
    }
}
