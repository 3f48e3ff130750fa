/*
 * Updates the stored manual modules to the remote manual version. It reads that version, syncs for
 * it, saves the module list and saves the version number last.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IModuleRepository;
import com.prileno.ext.pss.ovation.use.cases.ISyncManualsModulesUseCase;

public class SyncManualsModulesUseCase implements ISyncManualsModulesUseCase {
    private final IModuleRepository moduleRepository;

    public SyncManualsModulesUseCase(IModuleRepository moduleRepository) {
        this.moduleRepository = moduleRepository;
    }

    @Override
    public boolean invoke() throws DataException {
        int manualsModulesVersion = this.moduleRepository.getRemoteManualVersion();
        this.moduleRepository.syncManualByVersion(manualsModulesVersion);
        // Modules are read after the sync, so a module list that came with it is the one saved.
        IModule[] modules = this.moduleRepository.getAll();
        this.moduleRepository.save(modules);
        // The version is recorded last, so a DataException from the sync or save leaves the local
        // version unchanged. VerifyManualVersionUseCase then still returns the remote version
        // rather than -3.
        this.moduleRepository.saveVersion(manualsModulesVersion);
        return true;
    }
}
