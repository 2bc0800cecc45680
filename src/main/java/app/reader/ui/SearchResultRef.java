/*
 * Click callback for the search result list, bound to a SearchController. It points the searcher's
 * cursor at the tapped item's page result and match, scrolls there, redraws, and switches the
 * screen to SEARCH_RESULT.
 */
package app.reader.ui;

import com.example.pdf.viewer.activities.ViewState;
import com.example.pdf.viewer.screen.reader.search.ReaderSearchResultModel;
import com.github.barteksc.pdfviewer.PDFView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import search.SearchMatch;
import search.SearchResult;

public final class SearchResultRef extends FunctionReferenceImpl implements Function1 {
    public SearchResultRef(Object receiver) {
        super(1, receiver, SearchController.class, "onSearchResultClicked", "onSearchResultClicked(Lcom/example/pdf/viewer/screen/reader/search/ReaderSearchResultModel$SearchItem;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        ReaderSearchResultModel.SearchItem item = (ReaderSearchResultModel.SearchItem) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        SearchController controller = (SearchController) this.receiver;
        PDFView pdfView = controller.getBinding().pdfView;
        SearchResult result = item.result;
        SearchMatch match = item.match;
        search.SearchController searcher = (search.SearchController) pdfView.f0;
        search.SearchController.Cursor cursor = searcher.cursor;
        // The cursor is cleared first. An item without a result then leaves nothing selected,
        // while the scroll and state change still run.
        cursor.clear();
        if (result != null) {
            cursor.current = result;
            // indexOf gives -1 when the match is not in the result's list, and max turns that into
            // 0, the page's first match.
            cursor.matchIndex = Math.max(cursor.current.matches.indexOf(match), 0);
        }
        searcher.scrollToMatch();
        searcher.view.invalidate();
        controller.getPdfViewModel().setPdfViewState(ViewState.SEARCH_RESULT);
        return Unit.INSTANCE;
    }
}
