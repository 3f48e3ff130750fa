/*
 * Immutable manual record implementing IModuleManual. It combines a module's part number, name,
 * type and reference manual with a section index, one chosen subsection and the full subsection
 * array. Every field is set once in the constructor, and only the array getter adds a default.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.module.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleManual;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSubSection;

public final class ModuleManual implements IModuleManual {

    private final String partNumber;

    private final int sectionIndex;

    private final String moduleName;

    private final String moduleType;

    private final String referenceManual;

    private final IModuleSubSection moduleSubSectionSelected;

    private final IModuleSubSection[] moduleSubSections;

    /**
     * Parameter order is partNumber, moduleName, sectionIndex, moduleType, then the manual, the
     * selected subsection and the subsections. The selected subsection is not checked against the
     * array.
     */
    public ModuleManual(final String partNumber, final String moduleName, final int sectionIndex, final String moduleType,
                        final String referenceManual, final IModuleSubSection moduleSubSectionSelected,
                        final IModuleSubSection[] moduleSubSections) {
        this.partNumber = partNumber;
        this.sectionIndex = sectionIndex;
        this.moduleName = moduleName;
        this.moduleType = moduleType;
        this.referenceManual = referenceManual;
        this.moduleSubSectionSelected = moduleSubSectionSelected;
        this.moduleSubSections = moduleSubSections;
    }

    @Override
    public String getPartNumber() {
        return this.partNumber;
    }

    @Override
    public String getModuleName() {
        return this.moduleName;
    }

    @Override
    public int getSectionIndex() {
        return this.sectionIndex;
    }

    @Override
    public String getModuleType() {
        return this.moduleType;
    }

    @Override
    public String getReferenceManual() {
        return this.referenceManual;
    }

    @Override
    public IModuleSubSection getModuleSubSectionSelected() {
        return this.moduleSubSectionSelected;
    }

    @Override
    public IModuleSubSection[] getModuleSubSections() {
        // A null array and a zero-length array both give a new empty array, so an empty input is
        // replaced by a different empty instance. A non-empty array is returned itself.
        return this.moduleSubSections != null && this.moduleSubSections.length > 0 ? this.moduleSubSections : new IModuleSubSection[0];
    }
}
