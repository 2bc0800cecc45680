/*
 * Bound callable that forwards one String query to onClickedSearchHistory on the
 * CloudSearchFragment given as receiver, so a tapped history row reruns that search; it returns
 * Unit.
 */
package com.example.pdf.viewer.screen.cloud.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class HistoryClickRef extends FunctionReference implements Function1 {
    public HistoryClickRef(Object receiver) {
        super(1, receiver, CloudSearchFragment.class, "onClickedSearchHistory", "onClickedSearchHistory(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        String query = (String)value;
        ((CloudSearchFragment)this.receiver).onClickedSearchHistory(query);
        return Unit.INSTANCE;
    }
}
