/*
 * Tells ListAdapter how to diff TagModel lists: identity by tag id, contents by equals, plus a
 * payload of 1 when only the selection flag changed.
 */
package com.example.pdf.viewer.screen.home.tag.addtag.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import tags.TagModel;

public final class AddTagDiffUtil extends DiffUtil.ItemCallback<TagModel> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(TagModel oldItem, TagModel newItem) {
        // Two entries are the same row when their tag ids match, even if name or selection differ.
        return oldItem.tag.tagId == newItem.tag.tagId;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(TagModel oldItem, TagModel newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public Object getChangePayload(TagModel oldItem, TagModel newItem) {
        // Called only for same-id items whose contents differ; for example old selected=false and
        // new selected=true with an equal tag returns 1, any other change returns the base null.
        return oldItem.selected != newItem.selected && Intrinsics.areEqual(oldItem.tag, newItem.tag)
                ? 1 : super.getChangePayload(oldItem, newItem);
    }
}
