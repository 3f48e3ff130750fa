/*
 * Holds one row of the module overview list: a title or a bullet entry. Every field is fixed at
 * construction except the collapse flag, which the adapter flips on title clicks. The class
 * implements IModuleComponentKey, so an item can be used directly as a key into the note counts.
 */
package com.prileno.ext.pss.ovation.ui.ModuleOverview.Model;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.ViewHolderType;

public final class ModuleInfoItem implements IModuleComponentKey {
    public final String label;
    public final String parentLabel;
    public final ViewHolderType viewHolderType;
    public final boolean collapsible;
    /**
     * Defaults to true. The index constructor leaves it true but sets collapsible to false, so the
     * flag then has no effect on filtering.
     */
    private boolean collapse = true;
    /**
     * -1 means no position. The adapter treats a row as note-bearing only when all three indices
     * are above -1.
     */
    private int moduleIndex = -1;
    private int sectionIndex = -1;
    private int subSectionIndex = -1;
    private String moduleType;

    public ModuleInfoItem(ViewHolderType viewHolderType) {
        // Label and parentLabel are null, so this row is never hidden by a collapsed title.
        this(null, viewHolderType, false, true, null);
    }

    public ModuleInfoItem(String label, ViewHolderType viewHolderType, boolean collapsible, boolean isCollapse) {
        this(label, viewHolderType, collapsible, isCollapse, null);
    }

    public ModuleInfoItem(String label, ViewHolderType viewHolderType, boolean collapsible, boolean isCollapse, String parentLabel) {
        this.label = label;
        this.viewHolderType = viewHolderType;
        this.collapsible = collapsible;
        this.collapse = isCollapse;
        this.parentLabel = parentLabel;
    }

    /**
     * Only constructor that sets the indices and moduleType. Rows built here are never
     * collapsible.
     */
    public ModuleInfoItem(String label, ViewHolderType viewHolderType, int moduleIndex, int sectionIndex, int subSectionIndex, String moduleType, String parentLabel) {
        this.label = label;
        this.viewHolderType = viewHolderType;
        this.collapsible = false;
        this.moduleIndex = moduleIndex;
        this.sectionIndex = sectionIndex;
        this.subSectionIndex = subSectionIndex;
        this.moduleType = moduleType;
        this.parentLabel = parentLabel;
    }

    public void changeCollapseState() {
        this.collapse = !collapse;
    }

    public boolean isCollapse() {
        return collapse;
    }

    public int getModuleIndex() {
        return moduleIndex;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public int getSubSectionIndex() {
        return subSectionIndex;
    }

    public String getModuleType() {
        return moduleType;
    }
}
