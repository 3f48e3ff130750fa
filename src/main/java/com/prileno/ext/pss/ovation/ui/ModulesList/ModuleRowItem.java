/*
 * Holds the data for one row of the module list: search, type title or module bullet. Only the
 * collapsed flag changes after construction; the adapter toggles it on clicks or sets it during
 * searches.
 */
package com.prileno.ext.pss.ovation.ui.ModulesList;

import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.ViewHolderType;

public final class ModuleRowItem {
    public final int index;
    public final String label;
    public final String labelParent;
    public final ViewHolderType viewHolderType;
    public final boolean collapsible;
    /**
     * Defaults to false; only the four-argument boolean constructor sets it.
     */
    private boolean collapsed = false;

    public ModuleRowItem(ViewHolderType viewHolderType, String labelParent) {
        // Label null and index -1; collapsible stays false.
        this(-1, null, viewHolderType, labelParent);
    }

    public ModuleRowItem(String label, ViewHolderType viewHolderType, boolean collapsible, boolean collapsed) {
        this.index = -1;
        this.label = label;
        this.viewHolderType = viewHolderType;
        this.collapsible = collapsible;
        // Titles have a null parent, so they are never hidden by another title.
        this.labelParent = null;
        this.collapsed = collapsed;
    }

    public ModuleRowItem(int index, String label, ViewHolderType viewHolderType, String labelParent) {
        this.index = index;
        this.label = label;
        this.viewHolderType = viewHolderType;
        // Bullet rows are never collapsible.
        this.collapsible = false;
        this.labelParent = labelParent;
    }

    public ModuleRowItem(ViewHolderType viewHolderType) {
        this.index = -1;
        this.label = null;
        this.viewHolderType = viewHolderType;
        this.collapsible = false;
        this.labelParent = null;
    }

    public void changeCollapseStatus(){
        collapsed = !collapsed;

    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }
}
