/*
 * Shows a list of TagModel entries through ListAdapter, which diffs each submitted list with
 * AddTagDiffUtil on a background thread. Each created TagViewHolder receives the item-click and
 * delete callbacks. Full binds go through bindData. When the diff reports only a selection change,
 * the payload overload calls updateSelected instead, so the row is not rebound in full.
 */
package com.example.pdf.viewer.screen.home.tag.addtag.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.example.pdf.viewer.databinding.TagItemBinding;
import com.example.pdf.viewer.screen.home.tag.addtag.adapter.holder.TagViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tags.TagModel;

public final class AddTagAdapter extends ListAdapter<TagModel, TagViewHolder> {
    private final Function1<TagModel, Unit> onClickItem;
    private final Function1<Long, Unit> onDelete;

    public AddTagAdapter(Function1<? super TagModel, Unit> onClickItem, Function1<? super Long, Unit> onDelete) {
        // Item identity is the tag id and contents are compared with equals, as defined in
        // AddTagDiffUtil.
        super(new AddTagDiffUtil());
        this.onClickItem = (Function1) onClickItem;
        this.onDelete = (Function1) onDelete;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(TagViewHolder holder, int i) {
        Object item = getItem(i);
        holder.bindData((TagModel) item);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Function1<TagModel, Unit> onClickItem = this.onClickItem;
        Function1<Long, Unit> onDelete = this.onDelete;
        // attachToRoot is false because RecyclerView adds the item view itself; true would attach
        // it to the parent twice.
        TagItemBinding binding = TagItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TagViewHolder(binding, onClickItem, onDelete);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(TagViewHolder holder, int i, List<Object> payloads) {
        // Payload 1 means only the selection state changed
        if (Intrinsics.areEqual(CollectionsKt.firstOrNull(payloads), 1)) {
            Object item = getItem(i);
            holder.updateSelected((TagModel) item);
        } else {
            // The base implementation ignores payloads and calls the two-argument
            // onBindViewHolder, which runs bindData.
            super.onBindViewHolder(holder, i, payloads);
        }
    }
}
