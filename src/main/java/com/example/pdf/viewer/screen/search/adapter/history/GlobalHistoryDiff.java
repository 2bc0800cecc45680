package com.example.pdf.viewer.screen.search.adapter.history;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import runtime.Intrinsics;

import v4.HistoryItem;

public final class GlobalHistoryDiff extends DiffUtil.ItemCallback<HistoryItem> {

    @Override
    public boolean areItemsTheSame(@NonNull HistoryItem oldItem, @NonNull HistoryItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Entries with equal query strings are treated as the same row.
        return Intrinsics.areEqual(oldItem.query, newItem.query);
    }

    @Override
    public boolean areContentsTheSame(@NonNull HistoryItem oldItem, @NonNull HistoryItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Always true, so a row whose query is unchanged is never rebound by a diff, whatever else
        // in the item changed.
        return true;
    }

}
