/*
 * Passes a username to the user repository's lookup and returns the array of users it gives back,
 * with no filtering or checks here.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;
import com.prileno.ext.pss.ovation.framework.data.repositories.IUserRepository;
import com.prileno.ext.pss.ovation.use.cases.ISearchUserLookupUseCase;

public class SearchUserLookupUseCase implements ISearchUserLookupUseCase {
    private final IUserRepository userRepository;

    public SearchUserLookupUseCase(IUserRepository userRepository){
        this.userRepository = userRepository;
    }

    @Override
    public IUser[] invoke(String username) {
        // Null, empty or any other result comes straight from the repository.
        return this.userRepository.searchUserLookup(username);
    }
}
