/*
 * Lists the names of modules from the repository that have more than one subsection with pages,
 * counting across all sections of each module. Names keep the repository order, and a
 * DataException from getAll propagates.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSection;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSubSection;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IModuleRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetModulesNamesUseCase;

import java.util.ArrayList;
import java.util.List;

public final class GetModulesNamesUseCase implements IGetModulesNamesUseCase {

    private final IModuleRepository moduleRepository;

    public GetModulesNamesUseCase(IModuleRepository moduleRepository) {
        this.moduleRepository = moduleRepository;
    }

    @Override
    public String[] invoke() throws DataException {
        IModule[] modules = moduleRepository.getAll();
        List<String> modulesNames = new ArrayList<>();
        for (IModule module : modules) {
            // The counter restarts for each module and counts subsections whose page array is
            // non-empty.
            int itemsManual = 0;
            for (IModuleSection moduleSection : module.getModuleSections()) {
                for (IModuleSubSection moduleSubSection : moduleSection.getModuleSubSections()) {
                    if (moduleSubSection.getPages().length > 0)
                        itemsManual++;
                }
            }
            // At least two such subsections are needed. Page lengths 1 and 0 give a count of 1 and
            // exclude the module, while lengths 2 and 5 give 2 and include it.
            if (itemsManual > 1)
                modulesNames.add(module.getName());
        }
        return modulesNames.toArray(new String[0]);
    }
}
