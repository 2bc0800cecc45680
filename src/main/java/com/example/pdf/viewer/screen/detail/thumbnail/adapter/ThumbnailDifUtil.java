/*
 * Tells ListAdapter how to diff thumbnail lists: models match by page number and are unchanged
 * only when equal.
 */
package com.example.pdf.viewer.screen.detail.thumbnail.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import thumbnail.ThumbnailModel;

public final class ThumbnailDifUtil extends DiffUtil.ItemCallback<ThumbnailModel> {
    @Override
    public boolean areItemsTheSame(ThumbnailModel thumbnailModel, ThumbnailModel thumbnailModel2) {
        Intrinsics.checkNotNullParameter(thumbnailModel, "oldItem");
        Intrinsics.checkNotNullParameter(thumbnailModel2, "newItem");
        // Page number is the identity, so the page 3 model before and after a selection change is
        // one item. It is rebound only if equals sees a difference.
        return thumbnailModel.pageNo == thumbnailModel2.pageNo;
    }

    @Override
    public boolean areContentsTheSame(ThumbnailModel thumbnailModel, ThumbnailModel thumbnailModel2) {
        Intrinsics.checkNotNullParameter(thumbnailModel, "oldItem");
        Intrinsics.checkNotNullParameter(thumbnailModel2, "newItem");
        return Intrinsics.areEqual(thumbnailModel, thumbnailModel2);
    }
}
