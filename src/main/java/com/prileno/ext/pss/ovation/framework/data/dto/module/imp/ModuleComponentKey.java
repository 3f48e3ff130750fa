/*
 * Holds the three indexes and the module type that address one subsection. The fields are public
 * and final, so they can be read directly as well as through the getters.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.module.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;

public class ModuleComponentKey implements IModuleComponentKey {

    public final int index;

    public final int sectionIndex;

    public final int subSectionIndex;

    public final String ModuleType;

    /**
     * The fourth argument is stored in the field ModuleType and returned by getModuleType.
     */
    public ModuleComponentKey(final int index, final int sectionIndex, final int subSectionIndex, final String type) {
        this.index = index;
        this.sectionIndex = sectionIndex;
        this.subSectionIndex = subSectionIndex;
        this.ModuleType = type;
    }

    @Override
    public int getModuleIndex() {
        return this.index;
    }

    @Override
    public int getSectionIndex() {
        return this.sectionIndex;
    }

    @Override
    public int getSubSectionIndex() {
        return this.subSectionIndex;
    }

    @Override
    public String getModuleType() {
        return this.ModuleType;
    }
}
