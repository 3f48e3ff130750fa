/*
 * Hands the user's contact information to the app settings repository's sendContactInformation and
 * returns its string result unchanged. The body is not checked here, so it reaches the repository
 * as given.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactInfo;
import com.prileno.ext.pss.ovation.framework.data.repositories.IAppSettingsRepository;
import com.prileno.ext.pss.ovation.use.cases.ISendEmailUseCase;

public class SendEmailUseCase implements ISendEmailUseCase {
    private final IAppSettingsRepository appSettingsRepository;

    public SendEmailUseCase(IAppSettingsRepository appSettingsRepository){
        this.appSettingsRepository = appSettingsRepository;
    }

    @Override
    public String invoke(IUserContactInfo body) {
        return this.appSettingsRepository.sendContactInformation(body);
    }
}
