/*
 * Immutable section of a module: an index, a name and its subsection array.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.module.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSection;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSubSection;

public final class ModuleSection implements IModuleSection {

    private final int index;

    private final String name;

    private final ModuleSubSection[] subSections;

    public ModuleSection(final int index, final String name, final ModuleSubSection[] ModuleSubSections) {
        this.index = index;
        this.name = name;
        this.subSections = ModuleSubSections;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public IModuleSubSection[] getModuleSubSections() {
        // The return type is the interface array, but the stored array is ModuleSubSection[].
        // Writing any other IModuleSubSection into the returned array throws ArrayStoreException.
        // Null gives a new empty array.
        return this.subSections != null ? this.subSections : new ModuleSubSection[0];
    }
}
