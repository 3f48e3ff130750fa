/*
 * Lists modules under collapsible type titles, with a search row on top. totalModuleRowItems is
 * the fixed full list. searchText filters it into searchItems, and renderItems then hides rows
 * under collapsed titles and refreshes the view. Clicking a bullet row passes it to the listener
 * from setEventListener. Clicking a title flips its state and re-renders.
 */
package com.prileno.ext.pss.ovation.ui.ModulesList;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prileno.ext.pss.ovation.ui.Utils.Structure.IEventListener;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.BulletLabelViewHolder;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.SearchViewHolder;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.TitleViewHolder;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.ViewHolderFactory;
import com.prileno.ext.pss.ovation.ui.Utils.ViewHolder.ViewHolderType;

import java.util.ArrayList;
import java.util.List;

public class ModuleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private IEventListener<ModuleRowItem> eventListener;
    private final List<ModuleRowItem> items = new ArrayList<>();
    /**
     * Never changed; every search starts again from this full list.
     */
    private final ModuleRowItem[] totalModuleRowItems;
    /**
     * Current search result, which renderItems filters by collapse state. It starts as the full
     * list.
     */
    private ModuleRowItem[] searchItems;

    public ModuleListAdapter(ModuleRowItem[] moduleRowItems) {
        totalModuleRowItems = moduleRowItems;
        searchItems = moduleRowItems;
        renderItems();
    }

    public void setEventListener(IEventListener<ModuleRowItem> listener) {
        this.eventListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolderFactory.Factory(ViewHolderType.getTypeByNumber(viewType), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ModuleRowItem item = items.get(position);

        if (holder instanceof SearchViewHolder) {
            SearchViewHolder tH = (SearchViewHolder) holder;
            // Rebinding replaces the listener, so search text always goes to searchText.
            tH.setListener(this::searchText);
        }

        if (holder instanceof TitleViewHolder) {
            final TitleViewHolder tH = (TitleViewHolder) holder;

            tH.titleView.setText(item.label);
            // 180° when collapsed. The click animation below turns the icon to the same targets.
            tH.collapsibleIcon.setRotation(item.isCollapsed() ? 180f: 0f);
            tH.itemView.setOnClickListener(v -> {
                item.changeCollapseStatus();
                tH.collapsibleIcon.animate().rotation(item.isCollapsed() ? 180f: 0f);
                // renderItems notifies the adapter itself.
                renderItems();
            });

            // Passes true when the title is expanded.
            tH.hideTopSeparator(!item.isCollapsed());
        }

        if (holder instanceof BulletLabelViewHolder) {
            BulletLabelViewHolder bH = (BulletLabelViewHolder) holder;

            bH.label.setText(item.label);
            bH.itemView.setOnClickListener(v -> {
                eventListener.onListen(item);
            });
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
     * Example with key "pu" over [SEARCH, T1, Pump, T2, Valve]: Pump matches and T2 is added, then
     * Valve fails. T2 is therefore the trailing title and is removed, leaving [SEARCH, T1, Pump].
     */
    private void searchText(String key) {
        ModuleRowItem lastItem = null;
        items.clear();

        for (ModuleRowItem item : totalModuleRowItems) {

            // An empty key collapses every title again and restores the full list.
            if (key.equals("")) {
                if (item.viewHolderType == ViewHolderType.TITLE) item.setCollapsed(true);
                items.add(item);

                continue;
            }

            if (item.viewHolderType == ViewHolderType.BULLET_LABEL && item.label.toLowerCase().contains(key.toLowerCase())) {
                items.add(item);
                lastItem = item;

            } else if (item.viewHolderType == ViewHolderType.TITLE) {

                // A title directly followed by another title has no matches
                if (lastItem != null && lastItem.viewHolderType == ViewHolderType.TITLE) items.remove(lastItem);
                // Titles are expanded during a search so renderItems does not hide the matches
                // beneath them.
                item.setCollapsed(false);

                items.add(item);
                lastItem = item;

            } else if (item.viewHolderType == ViewHolderType.SEARCH) {
                items.add(item);
            }
        }

        // A title at the end has no matching rows after it.
        if (lastItem != null && lastItem.viewHolderType == ViewHolderType.TITLE) items.remove(lastItem);
        // Snapshot taken before renderItems clears items.
        searchItems = items.toArray(new ModuleRowItem[0]);

        renderItems();
    }


    private void renderItems() {
        items.clear();
        String parent = "";

        for (ModuleRowItem item : searchItems) {

            if (!parent.equals(item.labelParent)) {
                items.add(item);
            }

            if (item.collapsible && item.isCollapsed()) {
                parent = item.label;
            }
        }

        notifyDataSetChanged();
    }
}
