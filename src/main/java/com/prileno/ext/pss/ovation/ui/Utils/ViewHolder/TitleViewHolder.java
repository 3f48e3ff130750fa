/*
 * Title row holder that exposes the title text and a collapsible icon, with a switch for the top
 * separator line.
 */
package com.prileno.ext.pss.ovation.ui.Utils.ViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.CustomViews.FontIconView;

public final class TitleViewHolder extends RecyclerViewHolder {
    public final TextView titleView;
    public final FontIconView collapsibleIcon;

    public TitleViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_title);

        titleView = itemView.findViewById(R.id.row_title);

        collapsibleIcon = itemView.findViewById(R.id.collapsible_icon);
    }

    public void hideTopSeparator(boolean hide) {
        // The separator is looked up on each call rather than cached; true makes it GONE so it
        // takes no space, and false makes it VISIBLE.
        itemView.findViewById(R.id.top_separator).setVisibility(hide ? View.GONE : View.VISIBLE);
    }

}
