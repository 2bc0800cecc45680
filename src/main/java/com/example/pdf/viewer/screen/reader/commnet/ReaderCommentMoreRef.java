/*
 * Adapts a two-argument Kotlin function call into the more-menu action of a ReaderCommentSelector.
 * invoke takes the tapped view and the CommentAction, then opens a ListPopupMenu anchored under
 * that view. The popup and its CommentActionHandler both learn whether the action is a reply, and
 * the handler is given the selector stored as receiver.
 */
package com.example.pdf.viewer.screen.reader.commnet;

import android.view.View;

import app.comment.CommentActionHandler;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.navigation2.ListPopupMenu;

import comment.model.CommentAction;

import kotlin.Unit;

public final class ReaderCommentMoreRef extends FunctionReferenceImpl implements Function2 {
  public ReaderCommentMoreRef(Object receiver) {
    super(2, receiver, ReaderCommentSelector.class, "onMoreClick", "onMoreClick(Landroid/view/View;Lcom/example/pdf/viewer/screen/reader/commnet/select/ReplyCommentModel;)V", 0);
  }

  @Override
  public final Unit invoke(Object viewArg, Object modelArg) {
    View view = (View) viewArg;
    CommentAction commentAction = (CommentAction) modelArg;
    Intrinsics.checkNotNullParameter(view, "p0");
    Intrinsics.checkNotNullParameter(commentAction, "p1");
    ReaderCommentSelector readerCommentSelector = (ReaderCommentSelector) this.receiver;
    Objects.requireNonNull(readerCommentSelector);
    new ListPopupMenu(view.getContext(), commentAction instanceof CommentAction.ReplyData, false, new CommentActionHandler(readerCommentSelector, commentAction, commentAction instanceof CommentAction.ReplyData)).showAsDropDown(view);
    return Unit.INSTANCE;
  }
}
