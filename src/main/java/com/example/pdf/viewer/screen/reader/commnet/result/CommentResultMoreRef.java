/*
 * Lets a CommentResultFragment be passed as a two-argument Kotlin function for a row's more
 * button. invoke casts the arguments to the tapped View and its CommentListItem, rejects either
 * being null, and hands both to onMoreClicked so the fragment receives the exact view that was
 * tapped.
 */
package com.example.pdf.viewer.screen.reader.commnet.result;

import android.view.View;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import comment.CommentListItem;

import kotlin.Unit;

public final class CommentResultMoreRef extends FunctionReferenceImpl implements Function2 {
  public CommentResultMoreRef(Object receiver) {
    super(2, receiver, CommentResultFragment.class, "onMoreClicked", "onMoreClicked(Landroid/view/View;Lcom/example/pdf/viewer/screen/reader/commnet/result/CommentResultModel;)V", 0);
  }

  @Override
  public final Object invoke(Object viewArg, Object itemArg) {
    View view = (View) viewArg;
    CommentListItem commentListItem = (CommentListItem) itemArg;
    Intrinsics.checkNotNullParameter(view, "p0");
    Intrinsics.checkNotNullParameter(commentListItem, "p1");
    ((CommentResultFragment) this.receiver).onMoreClicked(view, commentListItem);
    return Unit.INSTANCE;
  }
}
