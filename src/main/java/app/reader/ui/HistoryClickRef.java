/*
 * Function reference bound to a SearchController and handed to the history adapter. invoke takes
 * the clicked entry as a String, rejects null, and runs it again as a search through startSearch.
 */
package app.reader.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryClickRef extends FunctionReferenceImpl implements Function1 {
    public HistoryClickRef(Object receiver) {
        super(1, receiver, SearchController.class, "onHistoryClicked", "onHistoryClicked(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        String p0 = (String) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        SearchController controller = (SearchController) this.receiver;
        controller.startSearch(p0);
        return Unit.INSTANCE;
    }
}
