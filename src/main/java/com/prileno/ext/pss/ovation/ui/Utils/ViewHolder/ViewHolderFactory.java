/*
 * Non-instantiable factory that builds the holder matching a row type.
 */
package com.prileno.ext.pss.ovation.ui.Utils.ViewHolder;

import android.view.ViewGroup;

public final class ViewHolderFactory {

    private ViewHolderFactory() {
    }

    public static RecyclerViewHolder Factory(ViewHolderType viewHolderType, ViewGroup parent) {
        switch (viewHolderType) {
            case TITLE:
                return new TitleViewHolder(parent);
            case BULLET_LABEL:
                return new BulletLabelViewHolder(parent);
            case LABEL:
                return new LabelViewHolder(parent);
            case SEARCH:
                return new SearchViewHolder(parent);
            // LINE and any other type not listed above fall through to a separator-line holder,
            // while a null type throws NullPointerException at the switch.
            default:
                return new SeparatorLineViewHolder(parent);
        }
    }
}
