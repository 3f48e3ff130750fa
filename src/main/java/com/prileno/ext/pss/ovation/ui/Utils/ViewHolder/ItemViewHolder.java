/*
 * Immutable pair of a row type and its untyped payload, stored one per position by the adapter.
 */
package com.prileno.ext.pss.ovation.ui.Utils.ViewHolder;

public class ItemViewHolder {
    public final ViewHolderType viewHolderType;
    public final Object value;

    public ItemViewHolder(ViewHolderType viewHolderType, Object value) {
        this.viewHolderType = viewHolderType;
        this.value = value;
    }
}
