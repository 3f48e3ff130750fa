package com.prileno.ext.pss.ovation.ui.ManualNavigation;

/**
 * A row of the sub-section dropdown: its label and whether it is the selected one.
 */
public final class DropdownItem {
    public final String label;
    private boolean selected;

    public DropdownItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
