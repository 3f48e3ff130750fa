/*
 * Returns the first module in the repository's full list that the given key reports as matching
 * via equalsKey. It returns null when none does, and any DataException from loading the list
 * propagates.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleKey;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IModuleRepository;
import com.prileno.ext.pss.ovation.use.cases.ISearchModuleByModuleKeyUseCase;

public class SearchModuleByModuleKeyUseCase implements ISearchModuleByModuleKeyUseCase {

    private final IModuleRepository moduleRepository;

    public SearchModuleByModuleKeyUseCase(IModuleRepository moduleRepository){
        this.moduleRepository = moduleRepository;
    }

    @Override
    public IModule invoke(IModuleKey moduleKey) throws DataException {
        IModule[] modules = moduleRepository.getAll();
        for(IModule module: modules){
            // The key must not be null, since equalsKey is called on it for each module; list
            // order decides which match wins.
            if(moduleKey.equalsKey(module)) return module;
        }
        return null;
    }
}
