/*
 * Lets a list diff match search-history rows by their text alone, so a row keeps its place as long
 * as its text is unchanged.
 */
package com.example.pdf.viewer.screen.local.search.adapter.history;

import androidx.recyclerview.widget.DiffUtil;

import app.history.LocalHistoryItem;

import java.util.Objects;

public final class HistoryDiff extends DiffUtil.ItemCallback<LocalHistoryItem> {

    @Override
    public boolean areItemsTheSame(LocalHistoryItem oldItem, LocalHistoryItem newItem) {
        return Objects.equals(oldItem.txt, newItem.txt);
    }

    @Override
    public boolean areContentsTheSame(LocalHistoryItem oldItem, LocalHistoryItem newItem) {
        // Always true, so a matched row is never rebound, even if other data on the item changed.
        return true;
    }
}
