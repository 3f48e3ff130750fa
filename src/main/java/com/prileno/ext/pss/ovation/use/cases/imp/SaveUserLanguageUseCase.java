/*
 * Stores the chosen language string in the app settings repository, passing it on exactly as
 * given.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.repositories.IAppSettingsRepository;
import com.prileno.ext.pss.ovation.use.cases.ISaveUserLanguageUseCase;

public class SaveUserLanguageUseCase implements ISaveUserLanguageUseCase {

    private final IAppSettingsRepository appSettingsRepository;

    //region Initialization

    public SaveUserLanguageUseCase(IAppSettingsRepository appSettingsRepository) {
        this.appSettingsRepository = appSettingsRepository;
    }
    //endregion

    @Override
    public void invoke(String language) {
            appSettingsRepository.saveUserLanguage(language);
    }
}
