/*
 * Saves the user's contact-form information through the user repository and reports success.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactFormInfo;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IUserRepository;
import com.prileno.ext.pss.ovation.use.cases.ISaveUserFeedbackInfoUseCase;

public class SaveUserFeedbackInfoUseCase implements ISaveUserFeedbackInfoUseCase {

    private final IUserRepository userRepository;

    //region Initialization

    public SaveUserFeedbackInfoUseCase(IUserRepository userRepository) {
        this.userRepository = userRepository;
    }
    //endregion

    @Override
    public boolean invoke(IUserContactFormInfo userFeedbackInfo) throws DataException {
        // A failed save surfaces only as a DataException, so when this method returns normally the
        // result is always true and never false.
        userRepository.saveUserContactFormInfo(userFeedbackInfo);
        return true;
    }
}
