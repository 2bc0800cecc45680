package com.example.pdf.viewer.screen.reader.commnet.result.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.comment2.CommentReply;

import com.example.pdf.viewer.databinding.CommentResultReplyItemBinding;

import format.ReplyFormat;

import gh.p_2;

import hh.f_2;
import hh.j_2;

import ui.listener.ViewClickRouter;

import resultmodel.CommentListItem;

import vg.l_2;

/**
 * Row for one reply. It has no row click, only the more button, which passes the tapped view and
 * the reply item on.
 */
public final class CMResultReplyViewHolder extends RecyclerView.ViewHolder {
   public static final CMResultReplyViewHolder.Companion Companion = new CMResultReplyViewHolder.Companion((f_2)null);
   private final CommentResultReplyItemBinding binding;
   private final p_2<View, CommentListItem, l_2> moreListener;

   public CMResultReplyViewHolder(CommentResultReplyItemBinding binding, p_2<? super View, ? super CommentListItem, l_2> moreListener) {
      j_2.e(binding, "binding");
      j_2.e(moreListener, "moreListener");
      super(binding.getRoot());
      this.binding = binding;
      this.moreListener = (p_2<View, CommentListItem, l_2>)moreListener;
   }

   private final void build(CommentReply reply) {
      this.binding.content.setText(reply.content);
      this.binding.time.setText(ReplyFormat.timeText(reply));
   }

   /**
    * Public so the click router set in build can reach the private handler.
    */
   public static void dispatchMoreClick(CMResultReplyViewHolder holder, CommentListItem.ReplyItem model, View view) {
      build$lambda_0(holder, model, view);
   }

   private static final void build$lambda_0(CMResultReplyViewHolder holder, CommentListItem.ReplyItem model, View view) {
      j_2.e(holder, "this$0");
      j_2.e(model, "$model");
      p_2<View, CommentListItem, l_2> moreListener = holder.moreListener;
      j_2.d(view, "it");
      moreListener.invoke(view, model);
   }

   /**
    * Text and listener are rebound on each call, so a recycled holder always reports the reply it
    * currently shows.
    */
   public final void build(CommentListItem.ReplyItem model) {
      j_2.e(model, "model");
      this.build(model.reply);
      this.binding.moreBtn.setOnClickListener(new ViewClickRouter(this, model));
   }

   public static final class Companion {
      public Companion(f_2 marker) {
      }
   }
}
