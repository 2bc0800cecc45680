/*
 * Observer that a SearchController registers on two search view model lists, chosen by kind. Kind
 * 0 submits the history list to the history adapter. Any other kind submits the search results to
 * the result adapter. Both go through the controller's lazy adapters, which are the same instances
 * the constructor attached to the RecyclerViews.
 */
package app.reader.ui;

import androidx.lifecycle.Observer;

import com.example.pdf.viewer.screen.reader.history.ReaderSearchHistoryAdapter;
import com.example.pdf.viewer.screen.reader.search.ReaderSearchResultAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchListObserver implements Observer {
    public final int kind;
    public final SearchController owner;

    public SearchListObserver(SearchController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SearchController controller = this.owner;
                List it = (List) obj;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                ((ReaderSearchHistoryAdapter) controller.historyAdapter.getValue()).submitList(it);
                return;
            default:
                SearchController controller2 = this.owner;
                List it2 = (List) obj;
                Intrinsics.checkNotNullParameter(controller2, "this$0");
                ((ReaderSearchResultAdapter) controller2.resultAdapter.getValue()).submitList(it2);
                return;
        }
    }
}
