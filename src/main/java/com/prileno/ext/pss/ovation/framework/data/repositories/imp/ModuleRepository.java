/*
 * Serves modules from a local resource store, falling back to the API when that store is empty,
 * and keeps the manuals version in preferences. Downloading manuals for a version goes through the
 * API service and then clears the local resource data.
 */
package com.prileno.ext.pss.ovation.framework.data.repositories.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IModuleRepository;
import com.prileno.ext.pss.ovation.framework.file.resources.srda.ModuleResourceFileDA;
import com.prileno.ext.pss.ovation.framework.retrofit.asda.ModulesApiServiceDA;
import com.prileno.ext.pss.ovation.framework.shared.preferences.AppSettingsSharedPreferencesDA;

public class ModuleRepository implements IModuleRepository {
    private final ModuleResourceFileDA moduleStaticResource;
    private final ModulesApiServiceDA modulesApiService;
    private final AppSettingsSharedPreferencesDA appSettingsSharedPreferences;

    public ModuleRepository(ModuleResourceFileDA moduleStaticResource, ModulesApiServiceDA modulesApiService, AppSettingsSharedPreferencesDA appSettingsSharedPreferences){
        this.moduleStaticResource = moduleStaticResource;
        this.modulesApiService = modulesApiService;
        this.appSettingsSharedPreferences = appSettingsSharedPreferences;
    }

    @Override
    public IModule[] getAll() throws DataException{
        // The local result must be non-null, since its length is read; only a zero-length array
        // sends the request to the API, so a non-empty local list is returned without contacting
        // the network.
        IModule[] staticModules = this.moduleStaticResource.getAll();

        return staticModules.length == 0? this.modulesApiService.getAll() : staticModules;
    }

    @Override
    public void save(IModule[] modules) throws DataException {
        // Saves go only to the local resource store, which getAll consults first.
        this.moduleStaticResource.saveModules(modules);
    }

    @Override
    public void saveVersion(int version) {
        this.appSettingsSharedPreferences.saveManualsVersion(version);
    }

    @Override
    public int getRemoteManualVersion() throws DataException {
        return this.modulesApiService.getManualVersion();
    }

    @Override
    public int getLocalManualVersion() {
        return this.appSettingsSharedPreferences.getManualsVersion();
    }

    @Override
    public void syncManualByVersion(int version) throws DataException {
        // If the sync throws DataException, the call ends here and clearData is not reached, so
        // the local list stays as it was.
        this.modulesApiService.syncModulesManuals(version);
        // The download may bring a new module list, so the parsed one is dropped.
        this.moduleStaticResource.clearData();
    }
}
