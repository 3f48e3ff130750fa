/*
 * Addresses a subsection by module index, section index, subsection index and module type.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.module;

public interface IModuleComponentKey {

    int getModuleIndex();

    int getSectionIndex();

    int getSubSectionIndex();

    String getModuleType();
}
