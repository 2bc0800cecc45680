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
        // nothing, the payload is null.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(RecentPdfModel oldItem, RecentPdfModel newItem) {
        return PdfItemIds.idOf(oldItem) == PdfItemIds.idOf(newItem);
    }

    /**
     * Payload codes: 1 time, 2 thumbnail, 3 selection, 4 selection mode, 5 name, 6 size, 11 tags, null none or several.
     */
    @Override
    public Object getChangePayload(RecentPdfModel oldItem, RecentPdfModel newItem) {
        RecentPdf oldPdf = oldItem.pdf;
        RecentPdf newPdf = newItem.pdf;
        // A code is sent only when exactly one field differs; otherwise the payload is null and
        // the row is fully rebound.
        int code = 0;
        int count = 0;
        if (oldPdf.lastTime != newPdf.lastTime) {
            code = 1;
            count++;
        }
        if (!Intrinsics.areEqual(PdfUtilsKt.getBaseName(oldPdf), PdfUtilsKt.getBaseName(newPdf)) || !Intrinsics.areEqual(oldPdf.path, newPdf.path)) {
            code = 5;
            count++;
        }
        if (oldPdf.thumbnailPage != newPdf.thumbnailPage) {
            code = 2;
            count++;
        }
        if (oldItem.selectionMode != newItem.selectionMode) {
            code = 4;
            count++;
        }
        if (oldItem.selected != newItem.selected) {
            code = 3;
            count++;
        }
        // The loop below only compares tags when both lists have the same length, so
        // get(index) stays in range.
        if (oldItem.tags.size() != newItem.tags.size()) {
            code = 11;
            count++;
        }
        if (PdfUtilsKt.getFileSize(oldPdf) != PdfUtilsKt.getFileSize(newPdf)) {
            code = 6;
            count++;
        }
        int index = 0;
        for (Object tag : oldItem.tags) {
            int next = index + 1;
            if (oldItem.tags.size() == newItem.tags.size() && !Intrinsics.areEqual((String) tag, newItem.tags.get(index))) {
                code = 11;
                count++;
                break;
            }
            index = next;
        }
        // null asks for a full rebind, which refreshes every field.
        return count == 1 ? Integer.valueOf(code) : null;
    }
}
