/*
 * Reads the user's language setting from the app settings repository and returns the string as the
 * repository gives it.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.repositories.IAppSettingsRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetUserLanguageUseCase;

public class GetUserLanguageUseCase implements IGetUserLanguageUseCase {

    private final IAppSettingsRepository appSettingsRepository;

    //region Initialization
    public GetUserLanguageUseCase(IAppSettingsRepository appSettingsRepository) {
        this.appSettingsRepository = appSettingsRepository;
    }
    //endregion

    @Override
    public String invoke() {
        return appSettingsRepository.getUserLanguage();
    }
}
