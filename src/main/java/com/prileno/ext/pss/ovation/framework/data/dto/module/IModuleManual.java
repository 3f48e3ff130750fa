/*
 * Manual view of a module: part number, names, reference manual, section index, the selected
 * subsection and all subsections.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.module;

public interface IModuleManual {

    String getPartNumber();

    String getModuleName();

    String getModuleType();

    String getReferenceManual();

    int getSectionIndex();

    IModuleSubSection getModuleSubSectionSelected();

    IModuleSubSection[] getModuleSubSections();

}
