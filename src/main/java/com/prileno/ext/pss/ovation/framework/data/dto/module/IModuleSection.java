/*
 * A numbered, named section holding an array of subsections.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.module;

public interface IModuleSection {

    int getIndex();

    String getName();

    IModuleSubSection[] getModuleSubSections();

}
