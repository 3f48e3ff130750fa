/*
 * Reads the user's stored contact-form information from the user repository and returns it
 * unchanged, including whatever the repository returns when nothing has been stored.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactFormInfo;
import com.prileno.ext.pss.ovation.framework.data.repositories.IUserRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetUserFeedbackInfoUseCase;

public class GetUserFeedbackInfoUseCase implements IGetUserFeedbackInfoUseCase {


    private final IUserRepository userRepository;

    //region Initialization
    public GetUserFeedbackInfoUseCase(IUserRepository userRepository) {
        this.userRepository = userRepository;
    }
    //endregion

    @Override
    public IUserContactFormInfo invoke() {
            return userRepository.getUserContactFormInfo();
    }
}
