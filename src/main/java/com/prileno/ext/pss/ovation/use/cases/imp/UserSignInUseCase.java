/*
 * Signs a user in by running the username and the password through the empty value rule, then
 * returning the repository's signed-in user.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.domain.rules.EmptyValueRule;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserSigned;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IUserRepository;
import com.prileno.ext.pss.ovation.use.cases.IUserSignInUseCase;

public class UserSignInUseCase implements IUserSignInUseCase {
    private final IUserRepository userRepository;
    private final EmptyValueRule emptyValueRule;

    public UserSignInUseCase(IUserRepository userRepository, EmptyValueRule emptyValueRule) {
        this.userRepository = userRepository;
        this.emptyValueRule = emptyValueRule;
    }

    @Override
    public IUserSigned execute(String username, String password) throws DataException {
        // Both checks run before signIn, so whatever the rule does with an empty value happens
        // before any repository call; a DataException from signIn propagates.
        this.emptyValueRule.invoke(username);
        this.emptyValueRule.invoke(password);
        return this.userRepository.signIn(username, password);
    }
}
