/*
 * Row types with fixed integer IDs that the adapter uses as RecyclerView view types.
 */
package com.prileno.ext.pss.ovation.ui.Utils.ViewHolder;

public enum ViewHolderType {
    TITLE(1),
    BULLET_LABEL(2),
    LINE(3),
    LABEL(4),
    SEARCH(5);

    public final int ID;

    ViewHolderType(int ID) {
        this.ID = ID;
    }

    public static ViewHolderType getTypeByNumber(int num) {
        for (ViewHolderType type : values()) {
            if (type.ID == num) {
                return type;
            }
        }
        // An unknown ID, such as 9, falls back to BULLET_LABEL instead of failing.
        return BULLET_LABEL;
    }
}
