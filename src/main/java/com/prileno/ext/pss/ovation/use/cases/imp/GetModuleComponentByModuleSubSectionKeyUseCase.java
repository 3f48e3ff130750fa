/*
 * Locates a module component by walking every module from the repository, then its sections, then
 * its subsections. It matches the key's module index and type, then section index, then subsection
 * index in turn. The first full match is wrapped in a new ModuleComponent that holds the module,
 * section and subsection together.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponent;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSection;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSubSection;
import com.prileno.ext.pss.ovation.framework.data.dto.module.imp.ModuleComponent;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IModuleRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetModuleComponentByModuleSubSectionKeyUseCase;

public class GetModuleComponentByModuleSubSectionKeyUseCase implements IGetModuleComponentByModuleSubSectionKeyUseCase {

    private final IModuleRepository moduleRepository;

    public GetModuleComponentByModuleSubSectionKeyUseCase(IModuleRepository moduleRepository) {
        this.moduleRepository = moduleRepository;
    }

    @Override
    public IModuleComponent invoke(IModuleComponentKey moduleComponentKey) throws DataException {
        // getAll may throw DataException, which propagates unchanged.
        for (IModule module : moduleRepository.getAll()) {
            // The index must match exactly, but the type is compared ignoring case.
            if (module.getIndex() == moduleComponentKey.getModuleIndex() &&
                    module.getType().equalsIgnoreCase(moduleComponentKey.getModuleType())) {
                // If a matching module lacks the section or subsection, the loops fall through.
                // The search then keeps checking later modules with the same index and type
                // instead of stopping.
                for (IModuleSection moduleSection : module.getModuleSections()) {
                    if (moduleSection.getIndex() == moduleComponentKey.getSectionIndex()) {
                        for (IModuleSubSection moduleSubSection : moduleSection.getModuleSubSections()) {
                            // Example: a key with module 2, section 1 and subsection 3 returns the
                            // first module of index 2 and matching type whose section 1 holds a
                            // subsection 3.
                            if (moduleSubSection.getIndex() == moduleComponentKey.getSubSectionIndex())
                                return new ModuleComponent(module, moduleSection, moduleSubSection);
                        }
                    }
                }
            }
        }
        // Null is returned when no module, section and subsection combination matches.
        return null;
    }
}
