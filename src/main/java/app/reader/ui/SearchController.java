/*
 * Drives the reader's text search. It wires the search bar buttons, the input and two lists from
 * the activity's binding to itself, passes queries to the PDF view's search.SearchController, and
 * receives that searcher's SearchListener callbacks. The screen mode lives in PdfViewModel as a
 * ViewState. Histories, progress and result lists live in PdfViewSearchViewModel and reach the
 * views through LiveData observers. Page results go from the callbacks into onSearchUpdate and
 * come back through the searchResult observer to the result adapter. Next and previous move the
 * searcher's cursor directly.
 */
package app.reader.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppUtilsKt;
import app.binding.WindowInsetsBindings;

import com.example.pdf.viewer.activities.PdfViewActivity;
import com.example.pdf.viewer.activities.ViewState;
import com.example.pdf.viewer.databinding.ActivityPdfViewBinding;
import com.example.pdf.viewer.screen.reader.history.ReaderSearchHistoryAdapter;
import com.example.pdf.viewer.screen.reader.search.ReaderSearchResultAdapter;
import com.example.pdf.viewer.screen.reader.utils.PdfViewSearchViewModelFactory;
import com.example.pdf.viewer.screen.reader.viewmodel.PdfViewModel;
import com.example.pdf.viewer.screen.reader.viewmodel.PdfViewSearchViewModel;
import com.spdfreader.pdfviewer.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import search.SearchListener;
import search.SearchResult;
import search.SearchThread;

import java.util.List;

public final class SearchController implements View.OnClickListener, SearchListener {
    public final PdfViewActivity activity;
    /**
     * Resolved from the activity on first use. The search view model factory reads it too.
     */
    public final Lazy pdfViewModel;
    public final Lazy binding;
    /**
     * Scoped to the activity's ViewModelStore, so it lives as long as the activity's store. Its
     * factory needs PdfViewModel, so that is resolved first.
     */
    public final Lazy searchViewModel;
    /**
     * Both adapters are created on first access. The constructor triggers this when it attaches
     * them to their RecyclerViews, and the list observers later read the same instances.
     */
    public final Lazy historyAdapter;
    public final Lazy resultAdapter;

    /**
     * The activity's binding and view model must already exist, because the constructor reads them
     * at once. All observers registered here are tied to the activity's lifecycle.
     */
    public SearchController(PdfViewActivity activity) {
        this.activity = activity;
        this.pdfViewModel = LazyKt.lazy(new Function0<PdfViewModel>() {
            @Override
            public final PdfViewModel invoke() {
                return SearchController.this.activity.getViewModel();
            }
        });
        this.binding = LazyKt.lazy(new Function0<ActivityPdfViewBinding>() {
            @Override
            public final ActivityPdfViewBinding invoke() {
                ActivityPdfViewBinding invoke = SearchController.this.activity.getBinding();
                return invoke;
            }
        });
        this.searchViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PdfViewSearchViewModel.class), new ViewModelStoreSupplier(activity), new Function0<PdfViewSearchViewModelFactory>() {
            @Override
            public final PdfViewSearchViewModelFactory invoke() {
                return new PdfViewSearchViewModelFactory(SearchController.this.getPdfViewModel());
            }
        });
        this.historyAdapter = LazyKt.lazy(new Function0<ReaderSearchHistoryAdapter>() {
            @Override
            public final ReaderSearchHistoryAdapter invoke() {
                return new ReaderSearchHistoryAdapter(new RemoveHistoryRef(SearchController.this), new HistoryClickRef(SearchController.this));
            }
        });
        this.resultAdapter = LazyKt.lazy(new Function0<ReaderSearchResultAdapter>() {
            @Override
            public final ReaderSearchResultAdapter invoke() {
                return new ReaderSearchResultAdapter(new SearchResultRef(SearchController.this));
            }
        });
        // One click handler serves all six buttons, and onClick tells them apart by view id.
        this.getBinding().closeSearchBtn.setOnClickListener(this);
        this.getBinding().clearSearchBtn.setOnClickListener(this);
        this.getBinding().clearAll.setOnClickListener(this);
        this.getBinding().searchPevBtn.setOnClickListener(this);
        this.getBinding().searchNextBtn.setOnClickListener(this);
        this.getBinding().searchResultBtn.setOnClickListener(this);
        // Progress and results from the PDF view's search arrive through the SearchListener
        // methods below.
        this.getBinding().pdfView.setOnSearchTextListener(this);
        AppCompatEditText appCompatEditText = this.getBinding().searchInput;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.searchInput");
        appCompatEditText.addTextChangedListener(new SearchTextWatcher(this));
        this.getBinding().searchInput.setOnEditorActionListener(new SearchSubmitListener(this));
        RecyclerView recyclerView = this.getBinding().historySearchRv;
        ReaderSearchHistoryAdapter adapter = (ReaderSearchHistoryAdapter) this.historyAdapter.getValue();
        recyclerView.setAdapter(adapter);
        recyclerView = this.getBinding().resultSearchRv;
        ReaderSearchResultAdapter recyclerAdapter = (ReaderSearchResultAdapter) this.resultAdapter.getValue();
        recyclerView.setAdapter(recyclerAdapter);
        // Observer kind 0 feeds the history list and kind 1 the result list.
        this.getSearchViewModel().getHistories().observe(activity, new SearchListObserver(this, 0));
        this.getSearchViewModel().getVisibleSearchLayout().observe(activity, visible -> WindowInsetsBindings.setVisibleIf(this.getBinding().searchLayout, visible));
        this.getSearchViewModel().getVisibleProgress().observe(activity, visible -> WindowInsetsBindings.setVisibleIf(this.getBinding().searchProgress, visible));
        this.getSearchViewModel().getProgress().observe(activity, progress -> this.getBinding().searchProgress.setProgress(progress));
        this.getSearchViewModel().getSearchResult().observe(activity, new SearchListObserver(this, 1));
    }

    /**
     * Records the query in history and puts it in the input. It then calls release on the searcher
     * before resetting its page count and starting page for the new query, and starts a fresh
     * SearchThread over the view.
     */
    public final void startSearch(String query) {
        this.getSearchViewModel().addHistory(query);
        // Setting the text fires SearchTextWatcher. From SEARCH_HISTORY, a non-empty query moves
        // the state to SEARCH_TYPING.
        this.getBinding().searchInput.setText(query);
        this.hideKeyboard();
        search.SearchController searcher = (search.SearchController) this.getBinding().pdfView.f0;
        searcher.release();
        searcher.pageCount = searcher.view.getPdfFile().e;
        searcher.currentPage = searcher.view.getCurrentPage();
        (searcher.searchThread = new SearchThread(searcher.view, query, false, searcher)).start();
    }

    /**
     * Dispatches by comparing the clicked view's id with each button's id in turn. A null view
     * gives a null id, which matches no button, so nothing happens.
     */
    @Override
    public void onClick(View view) {
        Integer num;
        if (view == null) {
            num = null;
        } else {
            num = view.getId();
        }
        int id = this.getBinding().closeSearchBtn.getId();
        if (num == null || num != id) {
            id = this.getBinding().clearSearchBtn.getId();
            if (num == null || num != id) {
                id = this.getBinding().clearAll.getId();
                if (num == null || num != id) {
                    id = this.getBinding().searchNextBtn.getId();
                    if (num == null || num != id) {
                        id = this.getBinding().searchPevBtn.getId();
                        if (num == null || num != id) {
                            id = this.getBinding().searchResultBtn.getId();
                            if (num != null && num == id) {
                                this.getPdfViewModel().setPdfViewState(ViewState.SEARCH_RESULT_LIST);
                            }
                        } else {
                            search.SearchController searcher = (search.SearchController) this.getBinding().pdfView.f0;
                            search.SearchController.Cursor cursor = searcher.cursor;
                            // Previous leaves the page when nothing is selected or the page's
                            // first match is selected. Otherwise it only steps one match back.
                            if (cursor.isEmpty() || cursor.matchIndex == 0) {
                                // Step back to the last match of the nearest earlier page with matches
                                SearchResult previous = null;
                                SearchResult current = cursor.current;
                                if (current != null) {
                                    int page = current.pageIndex;
                                    while (true) {
                                        // Page indices wrap: from page 0 of 5, the scan continues
                                        // at page 4.
                                        if (--page < 0) {
                                            page = searcher.pageCount - 1;
                                        }
                                        // The scan can come back to the starting page. Example: on
                                        // page 2 of 5 where only page 2 has results, it checks
                                        // pages 1, 0, 4 and 3, then stops at 2 on that page's last
                                        // match.
                                        if (searcher.resultsByPage.containsKey(page)) {
                                            previous = searcher.resultsByPage.get(page);
                                            if (previous != null) {
                                                break;
                                            }
                                        }
                                    }
                                }
                                // With no current result there is nothing to step from. The cursor
                                // is left alone, but the view still scrolls and redraws.
                                if (previous != null) {
                                    // Selecting the last index lets the next Previous press keep
                                    // moving backwards through that page.
                                    int last = previous.matches.size() - 1;
                                    cursor.clear();
                                    cursor.current = previous;
                                    cursor.matchIndex = last;
                                }
                            } else {
                                cursor.matchIndex = cursor.matchIndex - 1;
                            }
                            searcher.scrollToMatch();
                            searcher.view.invalidate();
                        }
                    } else {
                        search.SearchController searcher = (search.SearchController) this.getBinding().pdfView.f0;
                        search.SearchController.Cursor cursor = searcher.cursor;
                        // Next leaves the page when nothing is selected or the page's last match
                        // is selected. isEmpty is tested first, so the size test only runs on a
                        // non-empty cursor.
                        if (cursor.isEmpty() || cursor.matchIndex == cursor.current.matches.size() - 1) {
                            // Move on to the nearest later page with matches, wrapping around
                            SearchResult next = null;
                            SearchResult current = cursor.current;
                            if (current != null) {
                                // The scan starts at the page after the current one and wraps with
                                // modulo: on page 4 of 5 it begins at page 0.
                                int page = (current.pageIndex + 1) % searcher.pageCount;
                                while (true) {
                                    if (searcher.resultsByPage.containsKey(page)) {
                                        next = searcher.resultsByPage.get(page);
                                        if (next != null) {
                                            break;
                                        }
                                    }
                                    page++;
                                    page %= searcher.pageCount;
                                }
                            }
                            if (next != null) {
                                // Previous sets current and matchIndex itself so it can land on a
                                // page's last match. Next instead hands the whole result to
                                // cursor.select.
                                cursor.select(next);
                            }
                        } else {
                            // Within a page Next only increments the index. The end-of-page test
                            // above keeps the index below matches.size().
                            cursor.matchIndex = cursor.matchIndex + 1;
                        }
                        searcher.scrollToMatch();
                        searcher.view.invalidate();
                    }
                } else {
                    // Clear all is handled entirely by the search view model.
                    this.getSearchViewModel().clearAll();
                }
            } else {
                // The clear button empties the input by reopening the history state, not just by
                // editing the text.
                this.showSearchHistory();
            }
        } else {
            // Close makes the same H call as showSearchHistory but ends in READING instead of
            // SEARCH_HISTORY.
            this.hideKeyboard();
            this.getBinding().pdfView.H();
            this.getPdfViewModel().setPdfViewState(ViewState.READING);
        }
    }

    /** The search button opens the search at its history, and closes it again from any search state. */
    public final void toggleSearch() {
        // mode is tested bit by bit, so any state that shares a bit with SEARCH counts as
        // searching. A null state opens the history.
        ViewState state = this.getPdfViewModel().getState().getValue();
        if (state != null && (state.mode & ViewState.SEARCH.mode) != 0) {
            this.onClick(this.getBinding().closeSearchBtn);
        } else {
            this.showSearchHistory();
        }
    }

    /** Drops the results of the last search. */
    public final void clearSearch() {
        this.getSearchViewModel().clearSearch();
    }

    /**
     * The state is set before the text is cleared. The watcher fired by setText then sees
     * SEARCH_HISTORY with empty text and leaves the state alone. Focus is requested before the
     * keyboard is shown.
     */
    public final void showSearchHistory() {
        this.getPdfViewModel().setPdfViewState(ViewState.SEARCH_HISTORY);
        this.getBinding().pdfView.H();
        this.getBinding().searchInput.setText("");
        EditText editText = this.getBinding().searchInput;
        editText.requestFocus();
        AppUtilsKt.showKeyboard(editText);
    }

    @Override
    public void onSearchStopped() {
        this.getSearchViewModel().clearSearch();
    }

    @Override
    public void onSearchResults(String pattern, List<SearchResult> searchResult) {
        if (searchResult == null) {
            return;
        }
        // This runs before the empty check. An empty search that is still loading passes through
        // SEARCH_RESULT_LIST just before it lands on SEARCH_EMPTY.
        if (this.getPdfViewModel().getState().getValue() == ViewState.SEARCH_LOADING) {
            this.getPdfViewModel().setPdfViewState(ViewState.SEARCH_RESULT_LIST);
        }
        if (searchResult.isEmpty()) {
            if (pattern != null) {
                TextView v = this.getBinding().searchEmptyText;
                int v1 = R.string.unable_to_find;
                Object[] arr = new Object[]{pattern};
                v.setText(this.activity.getString(v1, arr));
            }
            this.getPdfViewModel().setPdfViewState(ViewState.SEARCH_EMPTY);
        } else {
            // 100 marks progress as complete on the same 0 to 100 scale that onPageSearched
            // computes.
            this.getSearchViewModel().onSearchUpdate(searchResult, 100);
        }
    }

    @Override
    public void onSearchStarted(String pattern) {
        if (pattern != null) {
            TextView v = this.getBinding().searchLoadingText;
            int v1 = R.string.searching_for;
            Object[] arr = new Object[]{pattern};
            v.setText(this.activity.getString(v1, arr));
        }
        this.getPdfViewModel().setPdfViewState(ViewState.SEARCH_LOADING);
    }

    @Override
    public void onPageSearched(String pattern, List<SearchResult> result, int pageIndex, int pageCount) {
        int progress;
        if (result == null) {
            return;
        }
        if (!result.isEmpty() && this.getPdfViewModel().getState().getValue() == ViewState.SEARCH_LOADING) {
            this.getPdfViewModel().setPdfViewState(ViewState.SEARCH_RESULT_LIST);
        }
        // Float division keeps the fraction before scaling: page 3 of 8 gives 100 * 0.375 = 37.
        // With pageCount 0 the float is NaN or infinite, and the cast gives 0 or
        // Integer.MAX_VALUE.
        progress = (int)(100 * ((float)pageIndex / (float)pageCount));
        this.getSearchViewModel().onSearchUpdate(result, progress);
    }

    public final ActivityPdfViewBinding getBinding() {
        return (ActivityPdfViewBinding)this.binding.getValue();
    }

    public final PdfViewSearchViewModel getSearchViewModel() {
        return (PdfViewSearchViewModel)this.searchViewModel.getValue();
    }

    public final PdfViewModel getPdfViewModel() {
        return (PdfViewModel)this.pdfViewModel.getValue();
    }

    /**
     * Hides the keyboard using the root view's context, then clears focus from the search input.
     */
    public final void hideKeyboard() {
        this.getBinding();
        Context context = this.getBinding().getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        AppCompatEditText appCompatEditText = this.getBinding().searchInput;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.searchInput");
        AppUtilsKt.hideKeyboardForView(context, appCompatEditText);
        this.getBinding().searchInput.clearFocus();
    }
}
