/*
 * Turns a module component into a ModuleManual by copying the module name, type and reference
 * manual plus the section name and index. Only subsections of the component's section that have
 * pages are listed. The class holds no state.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponent;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSubSection;
import com.prileno.ext.pss.ovation.framework.data.dto.module.imp.ModuleManual;
import com.prileno.ext.pss.ovation.use.cases.IGetModuleManualByModuleComponentUseCase;

import java.util.ArrayList;
import java.util.List;

public class GetModuleManualByModuleComponentUseCase implements IGetModuleManualByModuleComponentUseCase {

    @Override
    public ModuleManual invoke(IModuleComponent moduleComponent) {
        List<IModuleSubSection> subSections = new ArrayList<>();
        for (IModuleSubSection moduleSubSection : moduleComponent.getModuleSection().getModuleSubSections()) {
            // Subsections with empty page arrays are dropped: page lengths 3, 0 and 2 leave two
            // subsections, in their original order.
            if (moduleSubSection.getPages().length > 0)
                subSections.add(moduleSubSection);
        }
        // The component's own subsection is passed through even if it has no pages, so it may be
        // missing from the filtered list.
        return new ModuleManual(moduleComponent.getModule().getName(),
                moduleComponent.getModuleSection().getName(),
                moduleComponent.getModuleSection().getIndex(),
                moduleComponent.getModule().getType(),
                moduleComponent.getModule().getReferenceManual(),
                moduleComponent.getModuleSubSection(),
                subSections.toArray(new IModuleSubSection[0]));
    }
}
