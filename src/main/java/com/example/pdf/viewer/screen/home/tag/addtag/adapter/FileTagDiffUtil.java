/*
 * Diffs lists of Tag rows by their tagId, falling back to equals to find rows whose content must
 * be rebound.
 */
package com.example.pdf.viewer.screen.home.tag.addtag.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import app.pdf.db.Tag;

public final class FileTagDiffUtil extends DiffUtil.ItemCallback<Tag> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(Tag oldItem, Tag newItem) {
        // Identity is the tag id alone, so a tag with the same id but a changed name is updated in
        // place, not removed and added again.
        return oldItem.tagId == newItem.tagId;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(Tag oldItem, Tag newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
