/*
 * Adapter for a single-choice list of DropdownItem rows. Each row shows the item's label on a blue
 * or gray background, chosen by the item's selected flag. A tap marks that item selected and all
 * others unselected, redraws the list, then reports the tapped position to the listener. The
 * selection state lives on the items themselves, not in the adapter.
 */
package com.prileno.ext.pss.ovation.ui.LabelScanner.Activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.ManualNavigation.DropdownItem;
import com.prileno.ext.pss.ovation.ui.Utils.Structure.IEventListener;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.LabelViewHolder;

public class DropDownAdapter extends BaseAdapter {
    private final Context context;
    private final DropdownItem[] items;
    private final IEventListener<Integer> eventListener;

    public DropDownAdapter(Context context, DropdownItem[] items, IEventListener<Integer> eventListener) {
        this.context = context;
        this.items = items;
        this.eventListener = eventListener;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int i) {
        return items[i];
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LabelViewHolder viewHolder = new LabelViewHolder(viewGroup);

        // Set click listener for this row
        viewHolder.itemView.setOnClickListener(view1 -> {
            // Selection is updated and a redraw requested before the listener runs, so the
            // listener already sees the new selected flags.
            selectItem(items[i]);
            eventListener.onListen(i);
        });

        // Highlight the background of the selected row
        if (items[i].getSelected()) {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_blue));
        } else {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.row_gray));
        }
        TextView label = viewHolder.itemView.findViewById(R.id.label);
        label.setText(items[i].label);

        return viewHolder.itemView;
    }

    private void selectItem(DropdownItem selected) {
        for (DropdownItem item :
                items) {
            // Compared by identity, so only the exact tapped instance is marked, even if another
            // item is equal to it.
            if (item == selected) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }

        // Makes the list call getView again so the backgrounds match the new selection.
        notifyDataSetChanged();
    }
}
