/*
 * Tells the history list's DiffUtil how to compare entries: two entries are the same row when
 * their txt values are equal, which includes both being null.
 */
package com.example.pdf.viewer.screen.search.adapter.history;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import app.history.LocalHistoryItem;

public final class GlobalHistoryDiff extends DiffUtil.ItemCallback<LocalHistoryItem> {

    @Override
    public boolean areItemsTheSame(@NonNull LocalHistoryItem oldItem, @NonNull LocalHistoryItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.txt, newItem.txt);
    }

    @Override
    public boolean areContentsTheSame(@NonNull LocalHistoryItem oldItem, @NonNull LocalHistoryItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Any matching pair counts as unchanged, so DiffUtil reports no change for rows whose text
        // matches, whatever their other fields hold.
        return true;
    }

}
