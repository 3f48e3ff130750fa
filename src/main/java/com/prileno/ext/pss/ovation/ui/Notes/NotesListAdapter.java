/*
 * Feeds NoteRowItem rows to a RecyclerView, creating holders from each row's view holder type and
 * filling only label rows. A row's index decides its behaviour. Zero or more makes the row
 * clickable with a next-page icon and reports that index to the listener. -2 centres the label,
 * and other negative values leave the row plain.
 */
package com.prileno.ext.pss.ovation.ui.Notes;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prileno.ext.pss.ovation.ui.ModulesList.NoteRowItem;
import com.prileno.ext.pss.ovation.ui.Utils.Structure.IEventListener;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.LabelViewHolder;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.ViewHolderFactory;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.ViewHolderType;

import java.util.ArrayList;
import java.util.List;

public class NotesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private IEventListener<Integer> onItemClickListener;
    private List<NoteRowItem> items;

    public NotesListAdapter() {
        items = new ArrayList<>();
    }

    public void setItems(List<NoteRowItem> items) {
        // Keeps the given list itself and redraws everything; the list must not be null, since
        // getItemCount calls size() on it.
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(IEventListener<Integer> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the ID returned by getItemViewType, turned back into a ViewHolderType
        // here.
        return ViewHolderFactory.Factory(ViewHolderType.getTypeByNumber(viewType), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NoteRowItem data = items.get(position);

        // Holders that are not LabelViewHolder are left as created.
        if (holder instanceof LabelViewHolder) {
            final LabelViewHolder viewHolder = ((LabelViewHolder) holder);

            viewHolder.subLabel.setVisibility(View.VISIBLE);

            if (data.index > -1) {
                viewHolder.nextPageIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.nextPageIcon.setVisibility(View.GONE);
            }

            viewHolder.label.setText(data.label);
            if (data.index == -2) {
                viewHolder.label.setGravity(Gravity.CENTER);
            } else {
                viewHolder.label.setGravity(Gravity.START);
            }

            viewHolder.subLabel.setText(data.date);

            if (data.index > -1) {
                viewHolder.itemView.setOnClickListener((v) -> {
                    if (onItemClickListener != null) onItemClickListener.onListen(data.index);
                });
            } else {
                // Clearing the listener matters because holders are recycled; a row reused from a
                // clickable one would otherwise keep its old click.
                viewHolder.itemView.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewHolderType.ID;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
