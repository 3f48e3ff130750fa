/*
 * Row holder that only inflates the separator-line layout and has no bound fields.
 */
package com.prileno.ext.pss.ovation.ui.Utils.ViewHolder;

import android.view.ViewGroup;

import com.prileno.ext.pss.ovation.R;

public class SeparatorLineViewHolder extends RecyclerViewHolder {

    public SeparatorLineViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_separator_line);
    }
}
