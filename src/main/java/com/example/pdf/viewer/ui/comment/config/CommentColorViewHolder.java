/*
 * Holds one color swatch row of the comment palette list. bind shows a ColorOption's color and
 * selected flag and attaches a click handler built from this holder and that option. onColorClick
 * marks the swatch selected and hands its color int to the listener supplied by the adapter.
 */
package com.example.pdf.viewer.ui.comment.config;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.ReaderCmColorItemBinding;

import color.ColorOption;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.listener.ViewClickRouter;

import kotlin.Unit;

public final class CommentColorViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);

    private final ReaderCmColorItemBinding binding;
    private final Function1<Integer, Unit> listener;

    public CommentColorViewHolder(ReaderCmColorItemBinding binding, Function1<? super Integer, Unit> listener) {

        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.listener = (Function1<Integer, Unit>) listener;
    }


    public final void bind(ColorOption color) {
        Intrinsics.checkNotNullParameter(color, "color");
        // The handler is replaced on every bind, so a recycled holder always carries the option it
        // currently shows.
        binding.getRoot().setOnClickListener(new ViewClickRouter(this, color));
        binding.colorView.setSelected(color.selected);
        binding.colorView.setColor(color.color);
    }

    /**
     * Only this swatch is set selected here; the other swatches change their selected state only
     * when a new list is bound to them.
     */
    public static final void onColorClick(CommentColorViewHolder holder, ColorOption color, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(color, "$color");
        holder.binding.colorView.setSelected(true);
        holder.listener.invoke(color.color);
    }

    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
