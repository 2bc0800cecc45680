/*
 * Binds a page header row in the comment result list. It shows a localized page title built from
 * the header's page and shows the count as plain text.
 */
package com.example.pdf.viewer.screen.reader.commnet.result.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.CommentResultHeaderItemBinding;
import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import comment.CommentListItem;

public final class CMResultHeaderViewHolder extends RecyclerView.ViewHolder {
   public static final CMResultHeaderViewHolder.Companion Companion = new CMResultHeaderViewHolder.Companion((DefaultConstructorMarker)null);
   private final CommentResultHeaderItemBinding binding;

   public CMResultHeaderViewHolder(CommentResultHeaderItemBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   public final void build(CommentListItem.Header header) {
      Intrinsics.checkNotNullParameter(header, "header");
      CommentResultHeaderItemBinding binding = this.binding;
      // page_d is formatted with the page number, so page 4 shows that string with 4 in place of
      // its placeholder.
      binding.title.setText(binding.getRoot().getContext().getString(R.string.page_d, new Object[]{header.page}));
      // The count is converted to a String so setText shows the number itself.
      this.binding.count.setText(String.valueOf(header.count));
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
