package com.example.pdf.viewer.screen.reader.commnet;

import android.view.View;

import app.comment.CommentActionHandler;

import gh.p_2;

import hh.i_2;
import hh.j_2;

import java.util.Objects;

import ads.PopupMenuHelper;

import comment.model.CommentAction;

import vg.l_2;

/**
 * Opens the action popup for a comment or a reply when the more button is pressed in a
 * ReaderCommentSelector.
 */
public final class ReaderCommentMoreRef extends i_2 implements p_2 {
  public ReaderCommentMoreRef(Object receiver) {
    super(2, receiver, ReaderCommentSelector.class, "onMoreClick", "onMoreClick(Landroid/view/View;Lcom/example/pdf/viewer/screen/reader/commnet/select/ReplyCommentModel;)V", 0);
  }

  @Override
  public final Object invoke(Object viewArg, Object modelArg) {
    View view = (View) viewArg;
    CommentAction commentAction = (CommentAction) modelArg;
    j_2.e(view, "p0");
    j_2.e(commentAction, "p1");
    // The receiver has to be a ReaderCommentSelector, or this cast fails.
    ReaderCommentSelector readerCommentSelector = (ReaderCommentSelector) this.receiver;
    Objects.requireNonNull(readerCommentSelector);
    // One reply check feeds both the popup and the handler, so both treat the item the same way.
    PopupMenuHelper.show(view, commentAction instanceof CommentAction.ReplyData, false, new CommentActionHandler(readerCommentSelector, commentAction, commentAction instanceof CommentAction.ReplyData));
    return l_2.a;
  }
}
