package com.example.pdf.viewer.screen.home.recent.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import model.PdfItemIds;

import app.pdf.data.RecentPdf;
import app.pdf.data.PdfUtilsKt;

import recent.RecentPdfModel;

/**
 * Diff rules for recent PDF rows. An item is identified by PdfItemIds, and a content change is
 * sent as one Integer payload.
 */
public final class RecentFileDiffUtil extends DiffUtil.ItemCallback<RecentPdfModel> {
    @Override
    public boolean areContentsTheSame(RecentPdfModel oldItem, RecentPdfModel newItem) {
        // Relies on RecentPdfModel equality. If this returns false while getChangePayload finds
        // nothing, the payload is 0.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(RecentPdfModel oldItem, RecentPdfModel newItem) {
        return PdfItemIds.idOf(oldItem) == PdfItemIds.idOf(newItem);
    }

    /**
     * Payload codes: 1 time, 2 thumbnail, 3 selection, 4 selection mode, 5 name, 6 size, 11 tags, 0 none.
     */
    @Override
    public Object getChangePayload(RecentPdfModel oldItem, RecentPdfModel newItem) {
        RecentPdf oldPdf = oldItem.pdf;
        RecentPdf newPdf = newItem.pdf;
        // Only the first differing field in this order is reported. If time and name both change,
        // only 1 is sent and the name is not refreshed.
        if (oldPdf.lastTime != newPdf.lastTime) {
            return 1;
        }
        if (!Intrinsics.areEqual(PdfUtilsKt.getBaseName(oldPdf), PdfUtilsKt.getBaseName(newPdf)) || !Intrinsics.areEqual(oldPdf.path, newPdf.path)) {
            return 5;
        }
        if (oldPdf.thumbnailPage != newPdf.thumbnailPage) {
            return 2;
        }
        if (oldItem.selectionMode != newItem.selectionMode) {
            return 4;
        }
        if (oldItem.selected != newItem.selected) {
            return 3;
        }
        // The size check runs first, so the loop below only runs on equal-length lists and
        // get(index) stays in range.
        if (oldItem.tags.size() != newItem.tags.size()) {
            return 11;
        }
        if (PdfUtilsKt.getFileSize(oldPdf) != PdfUtilsKt.getFileSize(newPdf)) {
            return 6;
        }
        int index = 0;
        for (Object tag : oldItem.tags) {
            int next = index + 1;
            if (!Intrinsics.areEqual((String) tag, newItem.tags.get(index))) {
                return 11;
            }
            index = next;
        }
        // 0 matches no case in update, which then only refreshes the size.
        return 0;
    }
}
