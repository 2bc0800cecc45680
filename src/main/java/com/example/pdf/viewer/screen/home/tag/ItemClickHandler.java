/*
 * Bound reference to PdfTagFragment.onItemClicked: invoke casts its one argument to a String path,
 * forwards it to the fragment held as receiver and returns Unit.
 */
package com.example.pdf.viewer.screen.home.tag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemClickHandler extends FunctionReferenceImpl implements Function1 {
  @Override
  public Object invoke(Object p1) {
    String path = (String)p1;
    ((PdfTagFragment)this.receiver).onItemClicked(path);
    return Unit.INSTANCE;
  }

  public ItemClickHandler(Object fragment) {
    super(1, fragment, PdfTagFragment.class, "onItemClicked", "onItemClicked(Ljava/lang/String;)V", 0);
  }
}
