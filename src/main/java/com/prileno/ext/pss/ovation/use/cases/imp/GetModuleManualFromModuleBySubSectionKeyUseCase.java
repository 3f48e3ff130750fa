/*
 * Builds a module manual for one section and subsection of a module the caller has already chosen,
 * matching only the key's section and subsection indexes. Unlike the component-based variant, it
 * passes the section's complete subsection array, including subsections without pages.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleManual;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSection;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSubSection;
import com.prileno.ext.pss.ovation.framework.data.dto.module.imp.ModuleManual;
import com.prileno.ext.pss.ovation.use.cases.IGetModuleManualFromModuleBySubSectionKeyUseCase;

public final class GetModuleManualFromModuleBySubSectionKeyUseCase implements IGetModuleManualFromModuleBySubSectionKeyUseCase {

    public IModuleManual execute(IModule module, IModuleComponentKey moduleComponentKey) {
        for (IModuleSection moduleSection : module.getModuleSections()) {
            // The key's module index and type are not checked here, so the caller decides which
            // module is searched.
            if (moduleSection.getIndex() == moduleComponentKey.getSectionIndex()) {
                for (IModuleSubSection moduleSubSection : moduleSection.getModuleSubSections()) {
                    if (moduleSubSection.getIndex() == moduleComponentKey.getSubSectionIndex()) {
                        // The first section with the key's section index wins, and within it the
                        // first subsection with the key's subsection index.
                        return new ModuleManual(module.getName(),
                                moduleSection.getName(),
                                moduleSection.getIndex(),
                                module.getType(),
                                module.getReferenceManual(),
                                moduleSubSection,
                                moduleSection.getModuleSubSections());
                    }
                }
            }
        }
        // Null is returned when the module has no such section and subsection pair.
        return null;
    }
}
