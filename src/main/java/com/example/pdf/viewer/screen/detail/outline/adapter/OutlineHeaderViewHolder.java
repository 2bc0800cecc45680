/*
 * Holds the header row shown for EmptyOutline items. build writes the outline title and installs a
 * click listener on the whole row. A click ends in headerClick, which calls the adapter's shared
 * function with the bound item and false.
 */
package com.example.pdf.viewer.screen.detail.outline.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.DetailOutlineHeaderItemBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ui.listener.ViewClickRouter;

import app.outline.OutlineItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OutlineHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final DetailOutlineHeaderItemBinding binding;
    /**
     * The same function instance the adapter gives every holder; the header only ever sends false
     * as the flag.
     */
    private final Function2<OutlineItem, Boolean, Unit> listener;

    public OutlineHeaderViewHolder(DetailOutlineHeaderItemBinding detailOutlineHeaderItemBinding, Function2<? super OutlineItem, ? super Boolean, Unit> blockFunction) {
        super(detailOutlineHeaderItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(detailOutlineHeaderItemBinding, "binding");
        Intrinsics.checkNotNullParameter(blockFunction, "listener");
        this.binding = detailOutlineHeaderItemBinding;
        this.listener = (Function2<OutlineItem, Boolean, Unit>) blockFunction;
    }

    private static final void headerClick(OutlineHeaderViewHolder outlineHeaderViewHolder, OutlineItem outlineItem, View view) {
        Intrinsics.checkNotNullParameter(outlineHeaderViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(outlineItem, "$model");
        // Sends false, the same flag as a title click in the regular row; the more button is the
        // only path that sends true.
        outlineHeaderViewHolder.listener.invoke(outlineItem, Boolean.FALSE);
    }

    // Entry point used by the click listener created in build().
    public static void dispatchHeaderClick(OutlineHeaderViewHolder outlineHeaderViewHolder, OutlineItem outlineItem, View view) {
        headerClick(outlineHeaderViewHolder, outlineItem, view);
    }

    public final void build(OutlineItem outlineItem) {
        Intrinsics.checkNotNullParameter(outlineItem, "model");
        this.binding.title.setText(outlineItem.outline.title);
        // A fresh listener is set on each build, replacing the one from the previous item, so a
        // recycled row reports the item it currently shows.
        this.binding.getRoot().setOnClickListener(new ViewClickRouter(this, outlineItem));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
