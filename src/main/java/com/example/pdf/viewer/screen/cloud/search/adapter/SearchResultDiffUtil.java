/*
 * Tells ListAdapter when two search-result entries are the same row: home and favorites entries
 * match by kind alone, and cloud files match by their cloud id. Content equality uses the entries'
 * equals, so a file with the same id but changed fields is redrawn in place instead of removed and
 * reinserted.
 */
package com.example.pdf.viewer.screen.cloud.search.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.browser.model.BrowserEntry;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultDiffUtil extends DiffUtil.ItemCallback<BrowserEntry> {
    @Override
    public boolean areItemsTheSame(BrowserEntry oldItem, BrowserEntry newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if ((oldItem instanceof BrowserEntry.HomeEntry) && (newItem instanceof BrowserEntry.HomeEntry)) {
            return true;
        }
        if ((oldItem instanceof BrowserEntry.FavoritesEntry) && (newItem instanceof BrowserEntry.FavoritesEntry)) {
            return true;
        }
        // Any mixed pair, such as HomeEntry against CloudFile, or any other kind of entry, counts
        // as a different item.
        if (!(oldItem instanceof BrowserEntry.CloudFile) || !(newItem instanceof BrowserEntry.CloudFile)) {
            return false;
        }
        return Intrinsics.areEqual(((BrowserEntry.CloudFile) oldItem).cloud.getId(), ((BrowserEntry.CloudFile) newItem).cloud.getId());
    }

    @Override
    public boolean areContentsTheSame(BrowserEntry oldItem, BrowserEntry newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // DiffUtil asks this only after areItemsTheSame returned true for the pair.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
