/*
 * Returns the modules that have pages to show, optionally narrowed to a set of names. All modules
 * are loaded once and each is checked for a subsection holding at least one page. Those that pass,
 * and that pass the name filter when one is given, come back in repository order.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSection;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSubSection;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IModuleRepository;
import com.prileno.ext.pss.ovation.use.cases.ISearchModuleListFromModuleNamesUseCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SearchModuleListFromModuleNamesUseCase implements ISearchModuleListFromModuleNamesUseCase {
    private final IModuleRepository moduleRepository;

    public SearchModuleListFromModuleNamesUseCase(IModuleRepository moduleRepository) {

        this.moduleRepository = moduleRepository;
    }


    @Override
    public IModule[] invoke(String[] moduleNames) throws DataException {
        final IModule[] modules = this.moduleRepository.getAll();
        // A null or empty name array turns the name filter off, so every module with pages is
        // returned.
        final boolean onlyTheseModules = moduleNames != null && moduleNames.length > 0;
        final List<IModule> modulesFound = new ArrayList<>();
        final List<String> moduleNamesFilter = onlyTheseModules ? Arrays.asList(moduleNames) : new ArrayList<>();
        for (IModule module : modules) {
            IModuleSection[] sections = module.getModuleSections();

            // Counts subsections that hold pages, not pages themselves; only whether the count is
            // above zero matters.
            int pageSize = 0;

            for (IModuleSection section : sections) {
                IModuleSubSection[] subSections = section.getModuleSubSections();
                for (IModuleSubSection subSection : subSections) {
                    if (subSection.getPages().length > 0) {
                        ++pageSize;
                    }
                }
            }

            if (onlyTheseModules) {
                // Example: with names {"A"}, module A whose subsections have 0 and 3 pages gets a
                // count of 1 and is kept, while module B is skipped even with pages. Duplicate
                // names change nothing.
                if (pageSize > 0 && moduleNamesFilter.contains(module.getName())) {
                    modulesFound.add(module);
                }
            } else {
                if (pageSize > 0) {
                    modulesFound.add(module);
                }
            }
        }
        return modulesFound.toArray(new IModule[0]);
    }
}
