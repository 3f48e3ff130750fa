/*
 * Search row holder. Each text edit shows or hides the clear button depending on whether the field
 * is empty, then forwards the new text to the listener. Tapping the clear button empties the
 * field, which runs the same watcher path with an empty string.
 */
package com.prileno.ext.pss.ovation.ui.Utils.ViewHolder;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Common.TextWatcherAdapter;
import com.prileno.ext.pss.ovation.ui.Utils.Structure.IEventListener;

public class SearchViewHolder extends RecyclerViewHolder {
    public final EditText searchTextView;
    public final ImageView clearText;
    private IEventListener<String> listener;

    public SearchViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_search);
        searchTextView = itemView.findViewById(R.id.search_text);
        searchTextView.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set, the clear button's visibility is not updated either, so it
                // stays as it was.
                if (listener != null) {
                    if (TextUtils.isEmpty(s)) {
                        clearText.setVisibility(View.GONE);
                    } else {
                        clearText.setVisibility(View.VISIBLE);
                    }
                    listener.onListen(s.toString());
                }
            }
        });

        // The watcher registered above reads clearText only on a text change, so clearText is
        // assigned by the time the watcher uses it.
        clearText = itemView.findViewById(R.id.clear_text);
        clearText.setVisibility(View.GONE);
        clearText.setOnClickListener(btn -> {
            // Skipping setText on an already empty field avoids an extra watcher call that would
            // report an empty string.
            if (!TextUtils.isEmpty(searchTextView.getText())) {
                searchTextView.setText("");
            }
        });
    }

    public void setListener(IEventListener<String> listener) {
        this.listener = listener;
    }
}
