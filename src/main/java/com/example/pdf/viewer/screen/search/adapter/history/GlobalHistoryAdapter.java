/*
 * Displays search-history entries in a RecyclerView. GlobalHistoryDiff diffs the list, each row is
 * inflated from GlobalHistoryItemBinding and bound by a GlobalHistoryHolder, and row clicks go
 * back out through the one HistoryListener given to the constructor. That listener is shared by
 * every holder this adapter creates.
 */
package com.example.pdf.viewer.screen.search.adapter.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.GlobalHistoryItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.history.LocalHistoryItem;

public final class GlobalHistoryAdapter extends ListAdapter<LocalHistoryItem, RecyclerView.ViewHolder> {

    private final HistoryListener listener;

    /**
     * Receives the text of the tapped entry; onHistoryClearClicked gets an empty string when the
     * bound item or its text is null.
     */
    public interface HistoryListener {
        void onHistoryClicked(String q);
        void onHistoryClearClicked(String q);
    }

    public GlobalHistoryAdapter(HistoryListener listener) {
        super(new GlobalHistoryDiff());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof GlobalHistoryHolder) {
            ((GlobalHistoryHolder) holder).build(getItem(i));
        }
    }

    @Override
    public GlobalHistoryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        GlobalHistoryItemBinding inflate = GlobalHistoryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …  false\n                )");
        return new GlobalHistoryHolder(inflate, this.listener);
    }
}
