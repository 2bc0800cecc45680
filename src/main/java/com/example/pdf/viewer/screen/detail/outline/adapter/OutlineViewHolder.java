/*
 * Holds a regular outline row: build writes the title, ties the visibility of the line view and
 * the more button to whether the outline has children, and wires two click listeners. Title clicks
 * reach titleClick and more-button clicks reach moreClick. Both call the shared adapter function
 * with the bound item, differing only in the flag: false for the title, true for the more button.
 */
package com.example.pdf.viewer.screen.detail.outline.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.OutlineClickListener;

import com.example.pdf.viewer.databinding.DetailOutlineItemBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.outline.OutlineItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.binding.WindowInsetsBindings;

public final class OutlineViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final DetailOutlineItemBinding binding;
    /**
     * Shared with every other holder the adapter creates; the Boolean it receives tells which part
     * of the row was clicked.
     */
    private final Function2<OutlineItem, Boolean, Unit> listener;

    public OutlineViewHolder(DetailOutlineItemBinding detailOutlineItemBinding, Function2<? super OutlineItem, ? super Boolean, Unit> blockFunction) {
        super(detailOutlineItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(detailOutlineItemBinding, "binding");
        Intrinsics.checkNotNullParameter(blockFunction, "listener");
        this.binding = detailOutlineItemBinding;
        this.listener = (Function2<OutlineItem, Boolean, Unit>) blockFunction;
    }

    private static final void moreClick(OutlineViewHolder outlineViewHolder, OutlineItem outlineItem, View view) {
        Intrinsics.checkNotNullParameter(outlineViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(outlineItem, "$model");
        // True marks the more button, whose visibility build ties to the outline having children.
        outlineViewHolder.listener.invoke(outlineItem, Boolean.TRUE);
    }

    private static final void titleClick(OutlineViewHolder outlineViewHolder, OutlineItem outlineItem, View view) {
        Intrinsics.checkNotNullParameter(outlineViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(outlineItem, "$model");
        outlineViewHolder.listener.invoke(outlineItem, Boolean.FALSE);
    }

    // Entry points used by the click listeners created in build().
    public static void dispatchMoreClick(OutlineViewHolder outlineViewHolder, OutlineItem outlineItem, View view) {
        moreClick(outlineViewHolder, outlineItem, view);
    }

    public static void dispatchTitleClick(OutlineViewHolder outlineViewHolder, OutlineItem outlineItem, View view) {
        titleClick(outlineViewHolder, outlineItem, view);
    }

    public final void build(OutlineItem outlineItem) {
        Intrinsics.checkNotNullParameter(outlineItem, "model");
        this.binding.title.setText(outlineItem.outline.title);
        View view = this.binding.line;
        Intrinsics.checkNotNullExpressionValue(view, "binding.line");
        // Both views get the same condition, so they always change together. An outline with 3
        // children passes true for each; one with no children passes false.
        WindowInsetsBindings.setVisibleIf(view, !outlineItem.outline.children.isEmpty());
        AppCompatImageView appCompatImageView = this.binding.moreBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.moreBtn");
        WindowInsetsBindings.setVisibleIf(appCompatImageView, !outlineItem.outline.children.isEmpty());
        // The two listeners differ only in the last argument: 0 for the title and 1 for the more
        // button. Each build replaces both, so a recycled row reports its current item.
        this.binding.title.setOnClickListener(new OutlineClickListener(this, outlineItem, 0));
        this.binding.moreBtn.setOnClickListener(new OutlineClickListener(this, outlineItem, 1));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
