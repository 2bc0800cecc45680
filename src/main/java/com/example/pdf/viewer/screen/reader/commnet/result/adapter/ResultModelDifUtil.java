/*
 * Tells RecyclerView's DiffUtil how two CommentListItem lists differ. areItemsTheSame matches rows
 * by identity within each kind: a header by page, a comment by comment id and a reply by reply id.
 * areContentsTheSame is then asked about matched pairs and decides whether the row must be
 * rebound. Pairs of different kinds, and any other kind, fall back to equals.
 */
package com.example.pdf.viewer.screen.reader.commnet.result.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.comment2.CommentHelper;

import kotlin.jvm.internal.Intrinsics;

import comment.CommentListItem;

public final class ResultModelDifUtil extends DiffUtil.ItemCallback<CommentListItem> {
   public boolean areContentsTheSame(CommentListItem oldItem, CommentListItem newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      boolean isHeader = oldItem instanceof CommentListItem.Header;
      boolean same = true;
      if (isHeader && newItem instanceof CommentListItem.Header) {
         // A header for page 3 whose count goes from 2 to 3 is the same item with changed content,
         // so the row is rebound.
         if (((CommentListItem.Header)oldItem).count != ((CommentListItem.Header)newItem).count) {
            same = false;
         }

         return same;
      } else if (oldItem instanceof CommentListItem.CommentItem && newItem instanceof CommentListItem.CommentItem) {
         // Only the derived color and the note are compared, so a change to any other comment
         // field does not trigger a rebind.
         if (Intrinsics.areEqual(CommentHelper.getColor(((CommentListItem.CommentItem)oldItem).comment), CommentHelper.getColor(((CommentListItem.CommentItem)newItem).comment)) && Intrinsics.areEqual(((CommentListItem.CommentItem)oldItem).comment.note, ((CommentListItem.CommentItem)newItem).comment.note)) {
            return same;
         } else {
            same = false;
            return same;
         }
      } else if (oldItem instanceof CommentListItem.ReplyItem && newItem instanceof CommentListItem.ReplyItem) {
         // Reply rows show the reply text, so that text alone decides.
         return Intrinsics.areEqual(((CommentListItem.ReplyItem)oldItem).reply.reply, ((CommentListItem.ReplyItem)newItem).reply.reply);
      } else {
         return Intrinsics.areEqual(newItem, oldItem);
      }
   }

   public boolean areItemsTheSame(CommentListItem oldItem, CommentListItem newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      boolean isHeader = oldItem instanceof CommentListItem.Header;
      boolean same = true;
      if (isHeader && newItem instanceof CommentListItem.Header) {
         if (((CommentListItem.Header)oldItem).page != ((CommentListItem.Header)newItem).page) {
            same = false;
         }

         return same;
      } else if (oldItem instanceof CommentListItem.CommentItem && newItem instanceof CommentListItem.CommentItem) {
         if (((CommentListItem.CommentItem)oldItem).comment.id != ((CommentListItem.CommentItem)newItem).comment.id) {
            same = false;
         }

         return same;
      } else if (oldItem instanceof CommentListItem.ReplyItem && newItem instanceof CommentListItem.ReplyItem) {
         if (((CommentListItem.ReplyItem)oldItem).reply.id != ((CommentListItem.ReplyItem)newItem).reply.id) {
            same = false;
         }

         return same;
      } else {
         // Reached for mixed kinds, such as a header against a comment, and for any other subtype.
         return Intrinsics.areEqual(newItem, oldItem);
      }
   }
}
