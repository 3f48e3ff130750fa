/*
 * Holds one note row: index, label, date text and view holder type. All four fields are fixed at
 * construction.
 */
package com.prileno.ext.pss.ovation.ui.ModulesList;

import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.ViewHolderType;

public final class NoteRowItem {
    public final int index;
    public final String label;
    public final String date;
    public final ViewHolderType viewHolderType;

    /**
     * Builds a row with no content: index -1, label and date null.
     */
    public NoteRowItem(ViewHolderType viewHolderType) {
        this.index = -1;
        this.label = null;
        this.date = null;
        this.viewHolderType = viewHolderType;
    }

    public NoteRowItem(int index, String label, String date, ViewHolderType viewHolderType) {
        this.index = index;
        this.label = label;
        this.date = date;
        this.viewHolderType = viewHolderType;
    }
}
