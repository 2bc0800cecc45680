package com.example.pdf.viewer.screen.reader.commnet.result.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.comment2.CommentHelper;

import hh.j_2;

import resultmodel.CommentListItem;

/**
 * Diff rules for the comment result list. Identity is the page or id, and contents are the fields
 * the holders draw.
 */
public final class ResultModelDifUtil extends DiffUtil.ItemCallback<CommentListItem> {
   public boolean areContentsTheSame(CommentListItem oldItem, CommentListItem newItem) {
      j_2.e(oldItem, "oldItem");
      j_2.e(newItem, "newItem");
      // Headers compare only their count here. A page change is decided in areItemsTheSame.
      boolean isHeader = oldItem instanceof CommentListItem.HeaderItem;
      boolean same = true;
      if (isHeader && newItem instanceof CommentListItem.HeaderItem) {
         if (((CommentListItem.HeaderItem)oldItem).count != ((CommentListItem.HeaderItem)newItem).count) {
            same = false;
         }

         return same;
      } else if (oldItem instanceof CommentListItem.CommentItem && newItem instanceof CommentListItem.CommentItem) {
         // Color and text must both match, so a color change alone still rebinds the row.
         if (j_2.a(CommentHelper.getColor(((CommentListItem.CommentItem)oldItem).comment), CommentHelper.getColor(((CommentListItem.CommentItem)newItem).comment)) && j_2.a(((CommentListItem.CommentItem)oldItem).comment.text, ((CommentListItem.CommentItem)newItem).comment.text)) {
            return same;
         } else {
            same = false;
            return same;
         }
      } else if (oldItem instanceof CommentListItem.ReplyItem && newItem instanceof CommentListItem.ReplyItem) {
         return j_2.a(((CommentListItem.ReplyItem)oldItem).reply.content, ((CommentListItem.ReplyItem)newItem).reply.content);
      } else {
         // Items of different kinds, or kinds not listed, fall back to plain equality.
         return j_2.a(newItem, oldItem);
      }
   }

   public boolean areItemsTheSame(CommentListItem oldItem, CommentListItem newItem) {
      j_2.e(oldItem, "oldItem");
      j_2.e(newItem, "newItem");
      boolean isHeader = oldItem instanceof CommentListItem.HeaderItem;
      boolean same = true;
      // Headers are keyed by page, comments by comment id and replies by reply id. Two headers
      // with the same page are the same item even if their counts differ.
      if (isHeader && newItem instanceof CommentListItem.HeaderItem) {
         if (((CommentListItem.HeaderItem)oldItem).page != ((CommentListItem.HeaderItem)newItem).page) {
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
         return j_2.a(newItem, oldItem);
      }
   }
}
