/*
 * Tells ListAdapter how to diff outline lists: items match by page number and are unchanged only
 * when equal.
 */
package com.example.pdf.viewer.screen.detail.outline.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.outline.OutlineItem;

import kotlin.jvm.internal.Intrinsics;

public final class OutlineDiffUnit extends DiffUtil.ItemCallback<OutlineItem> {
    @Override
    public boolean areItemsTheSame(OutlineItem outlineItem, OutlineItem outlineItem2) {
        Intrinsics.checkNotNullParameter(outlineItem, "oldItem");
        Intrinsics.checkNotNullParameter(outlineItem2, "newItem");
        // Two entries on the same page count as one item; for example, a retitled entry on page 5
        // is matched and then rebound because its contents differ.
        return outlineItem.outline.pageNo == outlineItem2.outline.pageNo;
    }

    @Override
    public boolean areContentsTheSame(OutlineItem outlineItem, OutlineItem outlineItem2) {
        Intrinsics.checkNotNullParameter(outlineItem, "oldItem");
        Intrinsics.checkNotNullParameter(outlineItem2, "newItem");
        return Intrinsics.areEqual(outlineItem, outlineItem2);
    }
}
