/*
 * Feeds the comment palette list: it diffs submitted ColorOption lists with ColorItemDiffCallback,
 * inflates one swatch holder per row, and gives every holder the same color listener it was built
 * with, so a tap on any swatch reaches that one function.
 */
package com.example.pdf.viewer.ui.comment.config;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.example.pdf.viewer.databinding.ReaderCmColorItemBinding;

import color.ColorOption;
import app.color.ColorItemDiffCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ReaderCMColorAdapter extends ListAdapter<ColorOption, CommentColorViewHolder> {

    private final Function1<Integer, Unit> listener;

    public ReaderCMColorAdapter(Function1<? super Integer, Unit> listener) {
        // submitList compares old and new lists through this callback and rebinds only the rows it
        // reports as changed.
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) (new ColorItemDiffCallback()));
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = (Function1<Integer, Unit>) listener;
    }

    @Override
    public CommentColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CommentColorViewHolder.Companion companion = CommentColorViewHolder.Companion;
        Function1 listener = this.listener;

        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ReaderCmColorItemBinding binding = ReaderCmColorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Inflated with attachToRoot false, since RecyclerView attaches the holder's view itself.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
        return new CommentColorViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(CommentColorViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind((ColorOption) item);
    }
}
