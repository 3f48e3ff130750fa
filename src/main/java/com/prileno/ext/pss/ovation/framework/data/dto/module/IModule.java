/*
 * Module contract: a key (index and type) plus a name, sections and a reference manual.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.module;

public interface IModule extends IModuleKey {

    String getName();

    IModuleSection[] getModuleSections();

    String getReferenceManual();
}
