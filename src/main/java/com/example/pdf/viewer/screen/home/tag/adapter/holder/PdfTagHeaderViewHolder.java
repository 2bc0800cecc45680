/*
 * Holds one section header row in the tag list and shows the Header's title text in its typeTxt
 * view.
 */
package com.example.pdf.viewer.screen.home.tag.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.TagHeaderItemBinding;

import com.example.pdf.viewer.screen.home.tag.model.PdfTagModel.Header;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PdfTagHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final TagHeaderItemBinding binding;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Called on each bind, so a recycled header always gets the title of its current position.
     */
    public final void build(Header data) {
        this.binding.typeTxt.setText(data.title);
    }

    public PdfTagHeaderViewHolder(TagHeaderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
