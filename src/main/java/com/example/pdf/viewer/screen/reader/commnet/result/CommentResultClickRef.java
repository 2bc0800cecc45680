/*
 * Lets a CommentResultFragment be passed as a one-argument Kotlin function. invoke casts its
 * argument to CommentListItem, rejects null, forwards the item to the fragment's onCommentClicked
 * and returns Unit.
 */
package com.example.pdf.viewer.screen.reader.commnet.result;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import comment.CommentListItem;

public final class CommentResultClickRef extends FunctionReferenceImpl implements Function1 {
  public CommentResultClickRef(Object receiver) {
    super(1, receiver, CommentResultFragment.class, "onCommentClicked", "onCommentClicked(Lcom/example/pdf/viewer/screen/reader/commnet/result/CommentResultModel;)V", 0);
  }

  @Override
  public final Object invoke(Object itemArg) {
    CommentListItem commentListItem = (CommentListItem) itemArg;
    // A null item throws here, before the fragment is reached.
    Intrinsics.checkNotNullParameter(commentListItem, "p0");
    ((CommentResultFragment) this.receiver).onCommentClicked(commentListItem);
    return kotlin.Unit.INSTANCE;
  }
}
