package com.example.pdf.viewer.screen.reader.commnet.result.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.CommentResultHeaderItemBinding;
import com.spdfreader.pdfviewer.R;

import hh.f_2;
import hh.j_2;

import resultmodel.CommentListItem;

/**
 * Section header showing a page number and its count.
 */
public final class CMResultHeaderViewHolder extends RecyclerView.ViewHolder {
   public static final CMResultHeaderViewHolder.Companion Companion = new CMResultHeaderViewHolder.Companion((f_2)null);
   private final CommentResultHeaderItemBinding binding;

   public CMResultHeaderViewHolder(CommentResultHeaderItemBinding binding) {
      j_2.e(binding, "binding");
      super(binding.getRoot());
      this.binding = binding;
   }

   public final void build(CommentListItem.HeaderItem header) {
      j_2.e(header, "header");
      CommentResultHeaderItemBinding binding = this.binding;
      // The page number fills the page_d format string.
      binding.title.setText(binding.getRoot().getContext().getString(R.string.page_d, new Object[]{header.page}));
      // String.valueOf stops setText from reading the count as a string resource id.
      this.binding.count.setText(String.valueOf(header.count));
   }

   public static final class Companion {
      public Companion(f_2 marker) {
      }
   }
}
