/*
 * Function reference bound to a SearchController and given to the history adapter as its remove
 * callback. invoke takes the entry as a String, rejects null, and removes it from the search view
 * model's history.
 */
package app.reader.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveHistoryRef extends FunctionReferenceImpl implements Function1 {
    public RemoveHistoryRef(Object receiver) {
        super(1, receiver, SearchController.class, "onRemoveHistoryClicked", "onRemoveHistoryClicked(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        String p0 = (String) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((SearchController) this.receiver).getSearchViewModel().removeHistory(p0);
        return Unit.INSTANCE;
    }
}
