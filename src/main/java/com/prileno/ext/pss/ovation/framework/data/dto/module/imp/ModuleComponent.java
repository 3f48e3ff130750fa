/*
 * Immutable triple of a module, a section and a subsection, typed by the interfaces so any
 * implementation fits. The constructor does not check that the section belongs to the module or
 * that the subsection belongs to the section. The getters return the references as given, null
 * included.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.module.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponent;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSection;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSubSection;

public class ModuleComponent implements IModuleComponent {

    private final IModule module;
    private final IModuleSection moduleSection;
    private final IModuleSubSection moduleSubSection;

    public ModuleComponent(final IModule module, final IModuleSection moduleSection, final IModuleSubSection moduleSubSection) {
        this.module = module;
        this.moduleSection = moduleSection;
        this.moduleSubSection = moduleSubSection;
    }

    @Override
    public IModule getModule() {
        return this.module;
    }

    @Override
    public IModuleSection getModuleSection() {
        return this.moduleSection;
    }

    @Override
    public IModuleSubSection getModuleSubSection() {
        return this.moduleSubSection;
    }
}
