/*
 * Groups a module, a section and a subsection into one value.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.module;

public interface IModuleComponent {

    IModule getModule();

    IModuleSection getModuleSection();

    IModuleSubSection getModuleSubSection();

}
