/*
 * No-argument bound callable that calls searchMore on the CloudSearchViewModel given as receiver
 * and returns Unit; the result adapter receives it to request further results.
 */
package com.example.pdf.viewer.screen.cloud.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class SearchMoreRef extends FunctionReference implements Function0 {
    public SearchMoreRef(Object receiver) {
        super(0, receiver, CloudSearchViewModel.class, "searchMore", "searchMore()V", 0);
    }

    @Override
    public Object invoke() {
        ((CloudSearchViewModel)this.receiver).searchMore();
        return Unit.INSTANCE;
    }
}
