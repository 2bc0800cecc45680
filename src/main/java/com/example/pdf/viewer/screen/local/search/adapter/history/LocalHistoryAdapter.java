/*
 * Shows search-history entries in a RecyclerView and uses HistoryDiff to work out row changes when
 * a new list is submitted. Every created holder gets the same click listener, so clear and select
 * taps from all rows reach one callback, each carrying that row's text.
 */
package com.example.pdf.viewer.screen.local.search.adapter.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.LocalHistoryItemBinding;

import app.history.LocalHistoryItem;

public final class LocalHistoryAdapter extends ListAdapter<LocalHistoryItem, RecyclerView.ViewHolder> {
    private final HistoryClickListener listener;

    public interface HistoryClickListener {

        /**
         * Receives the row's text, or an empty string when the holder has no item or the text is
         * null.
         */
        void onHistoryClearClicked(String searchTxt);

        void onHistoryClicked(String searchTxt);
    }

    public LocalHistoryAdapter(HistoryClickListener listener) {
        super(new HistoryDiff());
        this.listener = listener;
    }

    @Override
    public LocalHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LocalHistoryItemBinding binding = LocalHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new LocalHistoryHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns a LocalHistoryHolder, so this check never skips a row.
        if (holder instanceof LocalHistoryHolder) {
            LocalHistoryItem item = getItem(position);
            ((LocalHistoryHolder) holder).build(item);
        }
    }
}
