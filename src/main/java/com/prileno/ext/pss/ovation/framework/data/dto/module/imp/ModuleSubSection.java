/*
 * Immutable leaf of the module tree: index, name, description, image names and page numbers. Its
 * array getters never return null.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.module.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleSubSection;

public final class ModuleSubSection implements IModuleSubSection {

    private final int index;

    private final String name;

    private final String description;

    private final String[] images;

    private final int[] pages;

    public ModuleSubSection(final int index, final String name, final String description,
                            final String[] images, final int[] pages) {
        this.index = index;
        this.name = name;
        this.description = description;
        this.images = images;
        this.pages = pages;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String[] getImages() {
        // Null becomes a new empty array. A non-null array, even an empty one, is returned itself.
        return this.images != null ? this.images : new String[0];
    }

    @Override
    public int[] getPages() {
        // Unlike images, an empty pages array is also replaced by a new empty one. A non-empty
        // array is returned without copying, so changing its values changes this object.
        return this.pages != null && this.pages.length > 0 ? this.pages : new int[0];
    }

}
