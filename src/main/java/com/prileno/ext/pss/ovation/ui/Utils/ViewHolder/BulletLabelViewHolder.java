/*
 * Row holder for the bullet-label layout that underlines its label text and starts with the note
 * icon hidden, so callers set the text and reveal the icon only where needed.
 */
package com.prileno.ext.pss.ovation.ui.Utils.ViewHolder;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.CustomViews.FontIconView;

public class BulletLabelViewHolder extends RecyclerViewHolder {
    public final TextView label = itemView.findViewById(R.id.label);
    public final FontIconView noteIcon;

    public BulletLabelViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_bullet_label);

        // OR-ing in the flag keeps any paint flags the layout already set and adds the underline.
        label.setPaintFlags(label.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        noteIcon = itemView.findViewById(R.id.note_icon);
        noteIcon.setVisibility(View.GONE);
    }
}
