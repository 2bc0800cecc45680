/*
 * Binds one reply row in the comment result list. The public build shows the reply text and its
 * formatted time. It then routes taps on the more button, through ViewClickRouter, to moreListener
 * along with the button view and the reply item. Unlike comment rows, reply rows get no whole-row
 * click callback. The static dispatchMoreClick gives a listener object a public way into the
 * private handler.
 */
package com.example.pdf.viewer.screen.reader.commnet.result.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.comment2.CommentReply;

import com.example.pdf.viewer.databinding.CommentResultReplyItemBinding;

import app.binding.PdfFiles;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.listener.ViewClickRouter;

import comment.CommentListItem;

import kotlin.Unit;

public final class CMResultReplyViewHolder extends RecyclerView.ViewHolder {
   public static final CMResultReplyViewHolder.Companion Companion = new CMResultReplyViewHolder.Companion((DefaultConstructorMarker)null);
   private final CommentResultReplyItemBinding binding;
   /**
    * Supplied by the adapter; it receives the tapped more button and the reply item, so the
    * handler knows which view was tapped.
    */
   private final Function2<View, CommentListItem, Unit> moreListener;

   public CMResultReplyViewHolder(CommentResultReplyItemBinding binding, Function2<? super View, ? super CommentListItem, Unit> moreListener) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(moreListener, "moreListener");
      this.binding = binding;
      this.moreListener = (Function2<View, CommentListItem, Unit>)moreListener;
   }

   private final void build(CommentReply reply) {
      this.binding.content.setText(reply.reply);
      // The reply's time is shown through PdfFiles.formatDate, not as its raw value.
      this.binding.time.setText(PdfFiles.formatDate(reply.time));
   }

   public static void dispatchMoreClick(CMResultReplyViewHolder holder, CommentListItem.ReplyItem model, View view) {
      build$lambda_0(holder, model, view);
   }

   private static final void build$lambda_0(CMResultReplyViewHolder holder, CommentListItem.ReplyItem model, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Intrinsics.checkNotNullParameter(model, "$model");
      Function2<View, CommentListItem, Unit> moreListener = holder.moreListener;
      Intrinsics.checkNotNullExpressionValue(view, "it");
      moreListener.invoke(view, model);
   }

   public final void build(CommentListItem.ReplyItem model) {
      Intrinsics.checkNotNullParameter(model, "model");
      this.build(model.reply);
      // Set on every bind so a recycled holder reports the reply it currently shows.
      this.binding.moreBtn.setOnClickListener(new ViewClickRouter(this, model));
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
