package com.example.pdf.viewer.screen.reader.commnet.result;

import gh.l_2;

import hh.i_2;
import hh.j_2;

import resultmodel.CommentListItem;

/**
 * Sends a tapped result row to the receiver's onCommentClicked. The receiver must be a
 * CommentResultFragment, or the cast fails.
 */
public final class CommentResultClickRef extends i_2 implements l_2 {
  public CommentResultClickRef(Object receiver) {
    super(1, receiver, CommentResultFragment.class, "onCommentClicked", "onCommentClicked(Lcom/example/pdf/viewer/screen/reader/commnet/result/CommentResultModel;)V", 0);
  }

  @Override
  public final Object invoke(Object itemArg) {
    CommentListItem commentListItem = (CommentListItem) itemArg;
    j_2.e(commentListItem, "p0");
    ((CommentResultFragment) this.receiver).onCommentClicked(commentListItem);
    return vg.l_2.a;
  }
}
