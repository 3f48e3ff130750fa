/*
 * A numbered subsection with a name, a description, image names and page numbers.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.module;

public interface IModuleSubSection {

    int getIndex();

    String getName();

    String getDescription();

    String[] getImages();

    int[] getPages();

}
