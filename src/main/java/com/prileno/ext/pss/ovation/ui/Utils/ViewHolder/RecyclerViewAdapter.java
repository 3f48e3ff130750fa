/*
 * Base list adapter that holds a flat list of typed row entries. Each entry's ViewHolderType ID
 * becomes its view type, and onCreateViewHolder maps that ID back through ViewHolderType and
 * ViewHolderFactory. onBindViewHolder fills only title rows and leaves the other types to
 * subclasses. The add and replace methods change the list without notifying RecyclerView, so
 * callers must issue a notify call themselves.
 */
package com.prileno.ext.pss.ovation.ui.Utils.ViewHolder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    private List<ItemViewHolder> items = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolderType type = ViewHolderType.getTypeByNumber(viewType);
        return ViewHolderFactory.Factory(type, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holderView, int position) {
        // Only title rows are bound here, and their payload must be a String or the cast throws
        // ClassCastException.
        if (holderView instanceof TitleViewHolder) {
            String title = (String) items.get(position).value;
            onBindTitle(((TitleViewHolder) holderView), title);
        }
    }

    protected void onBindTitle(TitleViewHolder holderView, String title) {
        holderView.titleView.setText(title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewHolderType.ID;
    }

    public void addItem(ViewHolderType viewHolderType, Object value) {
        items.add(new ItemViewHolder(viewHolderType, value));
    }

    public <T> void addAllByType(ViewHolderType viewHolderType, List<T> values) {
        for (T item : values) {
            items.add(new ItemViewHolder(viewHolderType, item));
        }
    }

    public <T> void replaceAllByType(ViewHolderType viewHolderType, List<T> values) {
        // The list is cleared first, so afterwards it holds only the given values, all with one
        // type.
        items.clear();
        for (T item : values) {
            items.add(new ItemViewHolder(viewHolderType, item));
        }
    }

    public void setItems(List<ItemViewHolder> items) {
        // The adapter keeps the caller's list object itself, so later changes to that list show up
        // here.
        this.items = items;
    }
}
