/*
 * Supplies the hamburger menu items with a cache-first flow: a non-null local copy is returned
 * directly. Otherwise the items come from the network when connected, or from the shared copy when
 * not. Whatever the miss path produced is saved before returning.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.app.config.IMenuItem;
import com.prileno.ext.pss.ovation.framework.data.error.DataErrorCode;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IAppSettingsRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetMenuInfoUseCase;

public class GetMenuInfoUseCase implements IGetMenuInfoUseCase {
    private final IAppSettingsRepository appSettingsRepository;

    public GetMenuInfoUseCase(IAppSettingsRepository appSettingsRepository){
        this.appSettingsRepository = appSettingsRepository;
    }

    @Override
    public IMenuItem[] invoke() throws DataException {
        IMenuItem[] hamburgerMenuItems = appSettingsRepository.getHamburgerMenuItemsLocal();
        // A null local read is the only miss signal; an empty array counts as a hit and is
        // returned unchanged.
        if (hamburgerMenuItems == null){
            if (appSettingsRepository.isNetworkConnected()){
                try {
                    hamburgerMenuItems = appSettingsRepository.getHamburgerMenuItems();
                } catch (DataException exception){
                    // Connection and malformed-JSON failures fall back to the shared items. Any
                    // other DataException code is rethrown to the caller and skips the save.
                    if (exception.code == DataErrorCode.NETWORK_CONNECTION || exception.code == DataErrorCode.MALFORMED_JSON)
                        hamburgerMenuItems = appSettingsRepository.getHamburgerMenuItemsShared();
                    else
                        throw exception;
                }
            } else {
                hamburgerMenuItems = appSettingsRepository.getHamburgerMenuItemsShared();
            }
            // This is reached only on a miss, so the local copy is written only after fetching or
            // falling back.
            appSettingsRepository.saveHamburgerMenu(hamburgerMenuItems);
        }
        return hamburgerMenuItems;
    }
}
