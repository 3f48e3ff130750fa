/*
 * Immutable set of four display strings for a module component.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.module.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentName;

public class ModuleComponentName implements IModuleComponentName {

    private final String type;

    private final String moduleName;

    private final String sectionName;

    private final String subSectionName;

    /**
     * The order is type first, then the module, section and subsection names. getName returns the
     * module name, not the type.
     */
    public ModuleComponentName(final String type, final String moduleName, final String sectionName, final String subSectionName) {
        this.type = type;
        this.moduleName = moduleName;
        this.sectionName = sectionName;
        this.subSectionName = subSectionName;
    }


    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public String getName() {
        return this.moduleName;
    }

    @Override
    public String getSectionName() {
        return this.sectionName;
    }

    @Override
    public String getSubSectionName() {
        return this.subSectionName;
    }
}
