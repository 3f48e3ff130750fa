/*
 * Base holder that inflates the given layout using the parent's context without attaching it,
 * because RecyclerView adds the view itself.
 */
package com.prileno.ext.pss.ovation.ui.Utils.ViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(ViewGroup parent, int viewHolderLayoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(viewHolderLayoutId, parent, false));
    }
}
