/*
 * Compares history strings by value for both identity and contents, so an edited entry diffs as
 * one removal plus one insertion rather than a change.
 */
package com.example.pdf.viewer.screen.reader.history;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryDiffUtil extends DiffUtil.ItemCallback<String> {

    @Override
    public boolean areItemsTheSame(String oldItem, String newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(String oldItem, String newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
