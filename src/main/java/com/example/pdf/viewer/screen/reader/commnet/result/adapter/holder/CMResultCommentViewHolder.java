/*
 * Binds one comment row in the comment result list. The public build takes a CommentItem and fills
 * the icon, title, note, date and a preview from its Comment. It then wires the row to
 * clickListener and the more button to moreListener, both supplied by the adapter. Row taps pass
 * only the item, while more-button taps also pass the button view. The two static dispatch methods
 * give a listener object a public way into the private handlers.
 */
package com.example.pdf.viewer.screen.reader.commnet.result.adapter.holder;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import annotation.AnnotationData;
import annotation.DrawComment;
import annotation.HighlightComment;
import annotation.TextData;

import model.AnnotationType;

import app.comment2.Comment;
import app.comment2.CommentHelper;

import com.example.pdf.viewer.databinding.CommentResultItemBinding;
import com.example.pdf.viewer.ui.comment.result.CommentResultPreview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import resultclick.ResultCommentClickListener;

import comment.CommentListItem;

public final class CMResultCommentViewHolder extends RecyclerView.ViewHolder {
   public static final CMResultCommentViewHolder.Companion Companion = new CMResultCommentViewHolder.Companion((DefaultConstructorMarker)null);
   private final CommentResultItemBinding binding;
   private final Function1<CommentListItem, kotlin.Unit> clickListener;
   private final Function2<View, CommentListItem, kotlin.Unit> moreListener;

   public CMResultCommentViewHolder(CommentResultItemBinding binding, Function1<? super CommentListItem, kotlin.Unit> clickListener, Function2<? super View, ? super CommentListItem, kotlin.Unit> moreListener) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(clickListener, "clickListener");
      Intrinsics.checkNotNullParameter(moreListener, "moreListener");
      this.binding = binding;
      this.clickListener = (Function1<CommentListItem, kotlin.Unit>)clickListener;
      this.moreListener = (Function2<View, CommentListItem, kotlin.Unit>)moreListener;
   }

   /**
    * What is drawn depends on the comment's type and data. A color, when CommentHelper derives
    * one, tints both the icon and the preview. Note-type comments hide the preview, and highlight,
    * drawing and text data each feed the preview differently.
    */
   private final void build(Comment comment) {
      CommentResultItemBinding binding = this.binding;
      binding.icon.setImageResource(CommentHelper.getIconRes(comment));
      Integer color = CommentHelper.getColor(comment);
      // With no color, both setColor and the icon tint are skipped.
      if (color != null) {
         int colorValue = color;
         binding.preview.setColor(colorValue);
         ImageViewCompat.setImageTintList(binding.icon, ColorStateList.valueOf(colorValue));
      }

      binding.title.setText(CommentHelper.getTypeName(comment));
      binding.content.setText(CommentHelper.getDisplayNote(comment));
      binding.time.setText(CommentHelper.getDateText(comment));
      CommentResultPreview preview = binding.preview;
      byte visibility;
      if (CommentHelper.getCommentType(comment) == AnnotationType.NOTE) {
         // 8 is View.GONE, so a note row removes the preview from layout; 0 is View.VISIBLE for
         // every other type.
         visibility = 8;
      } else {
         visibility = 0;
      }

      preview.setVisibility(visibility);
      AnnotationData data = comment.data;
      if (data instanceof HighlightComment) {
         binding.preview.setText(CommentHelper.getDisplayNote(comment));
      } else if (data instanceof DrawComment) {
         CommentResultPreview pathPreview = binding.preview;
         String path = ((DrawComment)data).path;
         // A drawing's path is required: a null path throws here, before the preview receives it.
         Intrinsics.checkNotNullExpressionValue(path, "data.path");
         pathPreview.setPathString(path);
         binding.preview.setStrokeWidth(((DrawComment)data).strokeWidth);
      } else if (data instanceof TextData) {
         binding.preview.setText(((TextData)data).text);
         binding.preview.setTextSize(((TextData)data).textSize);
      }

      // The type is set after the type-specific data, and it is set for note rows too, even though
      // their preview is hidden.
      binding.preview.setType(CommentHelper.getCommentType(comment));
   }

   public static void dispatchMoreClick(CMResultCommentViewHolder holder, CommentListItem.CommentItem content, View view) {
      build$lambda_1(holder, content, view);
   }

   public static void dispatchClick(CMResultCommentViewHolder holder, CommentListItem.CommentItem content, View view) {
      build$lambda_0(holder, content, view);
   }

   private static final void build$lambda_0(CMResultCommentViewHolder holder, CommentListItem.CommentItem content, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Intrinsics.checkNotNullParameter(content, "$content");
      holder.clickListener.invoke(content);
   }

   private static final void build$lambda_1(CMResultCommentViewHolder holder, CommentListItem.CommentItem content, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Intrinsics.checkNotNullParameter(content, "$content");
      Function2<View, CommentListItem, kotlin.Unit> moreListener = holder.moreListener;
      // The tapped view is passed on so the receiver gets the more button itself.
      Intrinsics.checkNotNullExpressionValue(view, "it");
      moreListener.invoke(view, content);
   }

   public final void build(CommentListItem.CommentItem content) {
      Intrinsics.checkNotNullParameter(content, "content");
      this.build(content.comment);
      // Listeners are replaced on each bind, so a recycled holder reports the item it now shows.
      // The trailing 0 and 1 tell the row listener and the more-button listener apart.
      this.binding.getRoot().setOnClickListener(new ResultCommentClickListener(this, content, 0));
      this.binding.moreBtn.setOnClickListener(new ResultCommentClickListener(this, content, 1));
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
