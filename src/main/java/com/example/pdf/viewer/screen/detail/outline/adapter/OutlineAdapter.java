/*
 * Shows outline entries in a RecyclerView with two kinds of row: EmptyOutline items get a header
 * row and every other item gets a regular outline row. Items are diffed with OutlineDiffUnit. The
 * one click function given at construction is handed to every view holder, so clicks from any row
 * reach the same callback with the item and a Boolean flag. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills the holder for the
 * current item.
 */
package com.example.pdf.viewer.screen.detail.outline.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.DetailOutlineHeaderItemBinding;
import com.example.pdf.viewer.databinding.DetailOutlineItemBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import app.outline.OutlineItem;

import kotlin.jvm.internal.Intrinsics;

public final class OutlineAdapter extends ListAdapter<OutlineItem, RecyclerView.ViewHolder> {
    /**
     * Shared by all holders created here. It receives the clicked item with false for title or
     * header clicks and true for the more button.
     */
    private final Function2<OutlineItem, Boolean, Unit> listener;

    public OutlineAdapter(Function2<? super OutlineItem, ? super Boolean, Unit> blockFunction) {
        super(new OutlineDiffUnit());
        Intrinsics.checkNotNullParameter(blockFunction, "listener");
        this.listener = (Function2<OutlineItem, Boolean, Unit>) blockFunction;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks an EmptyOutline item and selects the header layout; anything else is type
        // 2, the regular row.
        return getItem(position) instanceof OutlineItem.EmptyOutline ? 1 : 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == 1) {
            OutlineHeaderViewHolder.Companion companion = OutlineHeaderViewHolder.Companion;
            Function2<OutlineItem, Boolean, Unit> blockFunction = this.listener;
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(blockFunction, "listener");
            // RecyclerView adds the returned view to the parent itself, so it must not be attached
            // during inflation.
            DetailOutlineHeaderItemBinding inflate = DetailOutlineHeaderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
            return new OutlineHeaderViewHolder(inflate, blockFunction);
        }
        // Every view type other than 1 falls through to the regular outline row.
        OutlineViewHolder.Companion companion2 = OutlineViewHolder.Companion;
        Function2<OutlineItem, Boolean, Unit> blockFunction2 = this.listener;
        Objects.requireNonNull(companion2);
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(blockFunction2, "listener");
        DetailOutlineItemBinding inflate2 = DetailOutlineItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(LayoutInflater.f….context), parent, false)");
        return new OutlineViewHolder(inflate2, blockFunction2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Dispatch is by holder class rather than view type; a holder of any other class is left
        // unbound.
        if (viewHolder instanceof OutlineViewHolder) {
            OutlineViewHolder outlineViewHolder = (OutlineViewHolder) viewHolder;
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            outlineViewHolder.build((OutlineItem) item);
        } else if (viewHolder instanceof OutlineHeaderViewHolder) {
            OutlineHeaderViewHolder outlineHeaderViewHolder = (OutlineHeaderViewHolder) viewHolder;
            Object item2 = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item2, "getItem(position)");
            outlineHeaderViewHolder.build((OutlineItem) item2);
        }
    }
}
