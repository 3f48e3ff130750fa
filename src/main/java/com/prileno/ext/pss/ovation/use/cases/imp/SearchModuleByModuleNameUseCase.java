/*
 * Returns the first module from the repository whose name equals the given name exactly, case
 * included. It returns null when nothing matches or the list is empty.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IModuleRepository;
import com.prileno.ext.pss.ovation.use.cases.ISearchModuleByModuleNameUseCase;

public class SearchModuleByModuleNameUseCase implements ISearchModuleByModuleNameUseCase {

    private final IModuleRepository moduleRepository;

    public SearchModuleByModuleNameUseCase(IModuleRepository moduleRepository){
        this.moduleRepository = moduleRepository;
    }

    @Override
    public IModule invoke(String moduleName) throws DataException {
        IModule[] modules = moduleRepository.getAll();
        for(IModule module: modules){
            // Equality is called on the module's name, so a null argument matches nothing, while a
            // module with a null name would throw.
            if(module.getName().equals(moduleName)) return module;
        }
        return null;
    }
}
