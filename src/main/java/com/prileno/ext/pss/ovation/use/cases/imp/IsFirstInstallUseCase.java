/*
 * Reports whether the app settings repository marks this run as a first install, returning its
 * boolean unchanged.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.repositories.IAppSettingsRepository;
import com.prileno.ext.pss.ovation.use.cases.IIsFirstInstallUseCase;

public class IsFirstInstallUseCase implements IIsFirstInstallUseCase {


    private final IAppSettingsRepository appSettingsRepository;

    //region Initialization
    public IsFirstInstallUseCase(IAppSettingsRepository appSettingsRepository) {
        this.appSettingsRepository = appSettingsRepository;
    }
    //endregion

    @Override
    public boolean invoke() {
        return appSettingsRepository.isFirstInstall();
    }
}
