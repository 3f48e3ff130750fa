/*
 * Display names for a module component: type, module, section and subsection names.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.module;

public interface IModuleComponentName {

    String getType();

    String getName();

    String getSectionName();

    String getSubSectionName();
}
