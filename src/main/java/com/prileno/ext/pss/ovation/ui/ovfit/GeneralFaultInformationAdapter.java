/*
 * Recycler adapter that binds titles as its parent RecyclerViewAdapter does, then hides each
 * title's collapsible icon so that title rows show no collapse indicator.
 */
package com.prileno.ext.pss.ovation.ui.ovfit;

import android.view.View;

import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.RecyclerViewAdapter;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.TitleViewHolder;

public class GeneralFaultInformationAdapter extends RecyclerViewAdapter {
    @Override
    protected void onBindTitle(TitleViewHolder holder, String title) {
        super.onBindTitle(holder, title);
        holder.collapsibleIcon.setVisibility(View.GONE);
    }
}
