/*
 * Bound callable that forwards one String argument to deleteHistory on the CloudSearchViewModel
 * given as receiver and returns Unit; the fragment hands it to the history adapter as the delete
 * action.
 */
package com.example.pdf.viewer.screen.cloud.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class DeleteHistoryRef extends FunctionReference implements Function1 {
    public DeleteHistoryRef(Object receiver) {
        super(1, receiver, CloudSearchViewModel.class, "deleteHistory", "deleteHistory(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        String query = (String)value;
        ((CloudSearchViewModel)this.receiver).deleteHistory(query);
        return Unit.INSTANCE;
    }
}
