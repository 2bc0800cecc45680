/*
 * Diff callback for the cloud browser list. Two entries count as the same row only when they are
 * equal. areContentsTheSame always returns true, so a matched row is never rebound because its
 * contents changed.
 */
package com.example.pdf.viewer.screen.cloud.files.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.browser.model.BrowserEntry;

import kotlin.jvm.internal.Intrinsics;

public final class CloudDiffUtil extends DiffUtil.ItemCallback<BrowserEntry> {

    @Override
    public boolean areItemsTheSame(BrowserEntry oldItem, BrowserEntry newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }


    @Override
    public boolean areContentsTheSame(BrowserEntry oldItem, BrowserEntry newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }
}
