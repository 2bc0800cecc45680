/*
 * Tells the list adapter how to diff browser items: two items count as the same entry when their
 * files have equal absolute paths, and any such matched pair is reported as having unchanged
 * contents.
 */
package com.example.pdf.viewer.screen.local.browser.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.browser.model2.BrowserItem;

import kotlin.jvm.internal.Intrinsics;

public final class FileDiffUtil extends DiffUtil.ItemCallback<BrowserItem> {
    @Override
    public boolean areItemsTheSame(BrowserItem oldItem, BrowserItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.itemFile.getAbsolutePath(), newItem.itemFile.getAbsolutePath());
    }

    @Override
    public boolean areContentsTheSame(BrowserItem oldItem, BrowserItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }
}
