/*
 * Tells ListAdapter how to diff two lists of CommentAction rows. Identity is the id of the comment
 * or reply. Contents count as equal when the compared visible fields match. A comment and a reply
 * are never treated as the same item or as having the same contents.
 */
package com.example.pdf.viewer.screen.reader.commnet.select;

import androidx.recyclerview.widget.DiffUtil;

import app.comment2.CommentHelper;

import comment.model.CommentAction;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyModelDiffUtil extends DiffUtil.ItemCallback<CommentAction> {
    @Override
    public boolean areItemsTheSame(CommentAction oldItem, CommentAction newItem) {
        if ((oldItem instanceof CommentAction.CommentData) && (newItem instanceof CommentAction.CommentData)) {
            return ((CommentAction.CommentData) oldItem).comment.id == ((CommentAction.CommentData) newItem).comment.id;
        } else if ((oldItem instanceof CommentAction.ReplyData) && (newItem instanceof CommentAction.ReplyData)) {
            return ((CommentAction.ReplyData) oldItem).reply.id == ((CommentAction.ReplyData) newItem).reply.id;
        } else {
            return false;
        }
    }

    @Override
    public boolean areContentsTheSame(CommentAction oldItem, CommentAction newItem) {
        boolean same;
        if ((oldItem instanceof CommentAction.CommentData) && (newItem instanceof CommentAction.CommentData)) {
            // Color is compared as resolved by CommentHelper, and areEqual treats two nulls as
            // equal. The date is not compared, so a comment whose only change is its date keeps
            // its old row.
            Integer color = CommentHelper.getColor(((CommentAction.CommentData) oldItem).comment);
            Integer color2 = CommentHelper.getColor(((CommentAction.CommentData) newItem).comment);
            if (Intrinsics.areEqual(color, color2) && Intrinsics.areEqual(((CommentAction.CommentData) oldItem).comment.note, ((CommentAction.CommentData) newItem).comment.note)) {
                same = true;
            } else {
                same = false;
            }
            return same;
        } else if ((oldItem instanceof CommentAction.ReplyData) && (newItem instanceof CommentAction.ReplyData)) {
            // Only the reply text counts, so a reply whose time changes but whose text does not is
            // not rebound.
            return Intrinsics.areEqual(((CommentAction.ReplyData) oldItem).reply.reply, ((CommentAction.ReplyData) newItem).reply.reply);
        } else {
            return false;
        }
    }
}
