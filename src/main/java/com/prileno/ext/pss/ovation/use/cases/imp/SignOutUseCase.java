/*
 * Signs the current user out through the user repository and reports success.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IUserRepository;
import com.prileno.ext.pss.ovation.use.cases.ISignOutUseCase;

public class SignOutUseCase implements ISignOutUseCase {
    private final IUserRepository userRepository;

    public SignOutUseCase(IUserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    public boolean invoke() throws DataException {
        this.userRepository.signOut();
        // True is returned only once signOut returns; a DataException from it propagates instead,
        // so false is never returned.
        return true;
    }
}
