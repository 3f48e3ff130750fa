/*
 * Groups the modules found for the given names into lists keyed by each module's type; types keep
 * the order they first appear in, and modules keep the order the search returned them in.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.use.cases.IGetModulesTypesIndexedUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchModuleListFromModuleNamesUseCase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GetModulesTypesIndexedUseCase implements IGetModulesTypesIndexedUseCase {

    private final ISearchModuleListFromModuleNamesUseCase searchModuleListFromModuleNamesUseCase;

    //region Initialization
    public GetModulesTypesIndexedUseCase(ISearchModuleListFromModuleNamesUseCase searchModuleListFromModuleNamesUseCase) {
        this.searchModuleListFromModuleNamesUseCase = searchModuleListFromModuleNamesUseCase;
    }
    //endregion

    @Override
    public LinkedHashMap<String, List<IModule>> invoke(String[] moduleNames) throws DataException {

        // A DataException from the search passes to the caller unchanged, and an empty result
        // gives an empty map.
        IModule[] modules = searchModuleListFromModuleNamesUseCase.invoke(moduleNames);
        LinkedHashMap<String, List<IModule>> modulesByType = new LinkedHashMap<String, List<IModule>>();
        // For example, m1 (type A), m2 (B) and m3 (A) give {A=[m1, m3], B=[m2]}: a type's list is
        // created only the first time that type is seen, and later modules are appended to it.
        for (IModule module : modules) {
            if (!modulesByType.containsKey(module.getType())) {
                modulesByType.put(module.getType(), new ArrayList<IModule>());
            }

            modulesByType.get(module.getType()).add(module);
        }

        return modulesByType;
    }
}
