/*
 * Row holder for the label layout; the next-page arrow and the sub-label start hidden, so callers
 * reveal them only for rows that need them.
 */
package com.prileno.ext.pss.ovation.ui.Utils.ViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.CustomViews.FontIconView;

public final class LabelViewHolder extends RecyclerViewHolder {
    /**
     * Field initializers run after super() has inflated the layout, so itemView is already set
     * when findViewById runs here.
     */
    public final TextView label = itemView.findViewById(R.id.label);
    public final TextView subLabel;
    public final FontIconView nextPageIcon = itemView.findViewById(R.id.next_page_icon);


    public LabelViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_label);
        nextPageIcon.setVisibility(View.GONE);
        subLabel = itemView.findViewById(R.id.sub_label);
        subLabel.setVisibility(View.GONE);
    }
}
