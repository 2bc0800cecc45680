/*
 * Tells ListAdapter how two versions of the file list relate. Items match by absolute path and
 * their contents by equals. When the tag lists differ, the payload is 11, which AllFileAdapter
 * handles through setTag alone.
 */
package com.example.pdf.viewer.screen.home.device.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import model.FileHandle;

import app.util.AppUtilsKt;

public final class PdfFileDiffUtil extends DiffUtil.ItemCallback<FileHandle> {
    @Override
    public boolean areContentsTheSame(FileHandle oldItem, FileHandle newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(FileHandle oldItem, FileHandle newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is the absolute path, so a file at the same path with other fields changed
        // counts as the same item updated, not a removal plus an insertion.
        return Intrinsics.areEqual(AppUtilsKt.getFileAbsolutePath(oldItem), AppUtilsKt.getFileAbsolutePath(newItem));
    }

    // Returns payload 11 when the segment lists differ.
    @Override
    public Object getChangePayload(FileHandle oldItem, FileHandle newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Different sizes already prove a change; equal sizes also keep newItem.tags.get(index) in
        // range in the loop.
        if (oldItem.tags.size() != newItem.tags.size()) {
            return 11;
        } else {
            int index = 0;
            for (Object item : oldItem.tags) {
                int next = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (!Intrinsics.areEqual((String) item, newItem.tags.get(index))) {
                    return 11;
                }
                index = next;
            }
        }

        // Equal tag lists fall through to the default payload, null, which leads the adapter to a
        // full rebind.
        return super.getChangePayload(oldItem, newItem);
    }
}
