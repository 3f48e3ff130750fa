/*
 * Shows a module's information as a collapsible list in a RecyclerView. The adapter keeps the
 * complete ordered array of ModuleInfoItem rows and rebuilds a visible list from it. A row is left
 * out when its parentLabel matches a collapsible title that is currently collapsed. Title rows
 * toggle their own collapse flag on click and then trigger a rebuild. Bullet rows that carry all
 * three indices are underlined and clickable, and they show a notes icon sized by counts from
 * setTotalNotesByKey.
 */
package com.prileno.ext.pss.ovation.ui.ModuleOverview.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.ui.ModuleOverview.Model.ModuleInfoItem;
import com.prileno.ext.pss.ovation.ui.Utils.Common.NotesIconFactory;
import com.prileno.ext.pss.ovation.ui.Utils.Structure.IEventListener;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.BulletLabelViewHolder;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.TitleViewHolder;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.ViewHolderFactory;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.ViewHolderType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ModuleInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Full ordered source rows, never changed here. Collapse state lives on the items themselves,
     * so it survives every rebuild of the visible list.
     */
    private final ModuleInfoItem[] moduleInfoItems;
    private final IEventListener<ModuleInfoItem> itemClickListener;
    private final IEventListener<IModuleComponentKey> notesClickListener;
    /**
     * Visible subset rebuilt by renderItems. Adapter positions index into this list, not into the
     * source array.
     */
    private final List<ModuleInfoItem> items = new ArrayList<>();
    /**
     * Replaced as a whole by setTotalNotesByKey. An item that is absent from the map is shown with
     * a count of 0.
     */
    private Map<IModuleComponentKey, Integer> totalNotesByKey = new HashMap<>();

    public ModuleInfoAdapter(ModuleInfoItem[] moduleInfoItems,
                             IEventListener<ModuleInfoItem> itemClickListener,
                             IEventListener<IModuleComponentKey> notesClickListener) {
        this.moduleInfoItems = moduleInfoItems;
        this.itemClickListener = itemClickListener;
        this.notesClickListener = notesClickListener;
        // Fills the visible list before the adapter is attached, so no notify call is needed here.
        renderItems();
    }

    public void setTotalNotesByKey(Map<IModuleComponentKey, Integer> counter) {
        totalNotesByKey = counter;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The int comes from getItemViewType, so it maps back to the row's own ViewHolderType.
        return ViewHolderFactory.Factory(ViewHolderType.getTypeByNumber(viewType), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ModuleInfoItem item = items.get(position);

        if (holder instanceof TitleViewHolder) {
            final TitleViewHolder tHolder = (TitleViewHolder) holder;
            tHolder.titleView.setText(item.label);
            tHolder.collapsibleIcon.setVisibility(View.VISIBLE);

            // Toggles the clicked title's state and refilters the whole list, so its child rows
            // appear or disappear. Because the row count changes, the full data set is redrawn.
            tHolder.itemView.setOnClickListener(v -> {
                item.changeCollapseState();
                @StringRes int iconID = item.isCollapse() ? R.string.icon_down_arrow : R.string.icon_top_arrow;
                tHolder.collapsibleIcon.setText(context.getText(iconID));
                renderItems();
                ModuleInfoAdapter.this.notifyDataSetChanged();
            });
            // Also set outside the listener because a recycled holder must show this item's state:
            // collapsed gives the down arrow, expanded the up arrow.
            @StringRes int iconID = item.isCollapse() ? R.string.icon_down_arrow : R.string.icon_top_arrow;
            tHolder.collapsibleIcon.setText(context.getText(iconID));
        }

        if (holder instanceof BulletLabelViewHolder) {
            final BulletLabelViewHolder tVH = (BulletLabelViewHolder) holder;
            tVH.label.setText(item.label);

            // Only rows built with the index constructor have all three indices above -1. Every
            // other row keeps -1 and gets no underline, no row click and a hidden notes icon.
            boolean isItemWithNote = (item.getModuleIndex() > -1) &&
                    (item.getSectionIndex() > -1)
                    && (item.getSubSectionIndex() > -1);

            if (isItemWithNote) {
                tVH.label.setPaintFlags(tVH.label.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tVH.itemView.setOnClickListener(view -> itemClickListener.onListen(item));
            } else {
                // Clearing the underline flag removes one left by a recycled holder. The click
                // listener is cleared for the same reason.
                tVH.label.setPaintFlags(tVH.label.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                tVH.itemView.setOnClickListener(null);
            }

            tVH.noteIcon.setVisibility(isItemWithNote ? View.VISIBLE : View.GONE);
            // The item itself is the lookup key. The icon text is set even when the icon is
            // hidden.
            tVH.noteIcon.setText(NotesIconFactory.getIconStringId(totalNotesByKey.containsKey(item) ?
                    Objects.requireNonNull(totalNotesByKey.get(item)) : 0));
            tVH.noteIcon.setOnClickListener(v -> notesClickListener.onListen(item));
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


    /**
     * Example: source [A collapsed, a1 (parent A), B expanded, b1 (parent B)] gives [A, B, b1]. a1
     * is dropped because parent was set to "A" just before it.
     */
    private void renderItems() {
        items.clear();
        String parent = "";

        for (ModuleInfoItem item : moduleInfoItems) {

            if (!parent.equals(item.parentLabel)) {
                items.add(item);
            }

            // parent is not reset by an expanded title; it changes only at the next collapsed
            // collapsible row. Rows with a null parentLabel never match and are always shown.
            if (item.collapsible && item.isCollapse()) {
                parent = item.label;
            }
        }
    }
}
