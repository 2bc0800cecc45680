/*
 * Runs a search screen over one cloud account's files: the navigation arguments pick the provider
 * and account, a view model built from them runs the searches, and two lists show past queries and
 * results. onViewCreated wires the views, registers LiveData observers on the view lifecycle and,
 * when the arguments carry a search text, starts that search at once with the field disabled.
 * Queries go through search(), which writes the field, asks the view model and hides the keyboard.
 * View model state returns through the public static on...Changed methods and setSearchStatus, all
 * reaching views via getBinding().
 */
package com.example.pdf.viewer.screen.cloud.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdHelper;
import app.cloud2.CloudFile;
import app.cloud2.CloudProvider;
import kotlin.LazyKt;
import d3.CloudSearchListObserver;
import d3.CloudSearchStateObserver;
import app.browser.model.BrowserEntry;
import app.observer.BrowserScreenObserver;
import app.observer.CloudScreenObserver;
import ui.pdf.PdfOpener;
import app.binding.AppUtilsKt;
import app.binding.WindowInsetsBindings;

import com.example.pdf.viewer.databinding.FragmentCloudSearchBinding;
import com.example.pdf.viewer.screen.BaseFragment;
import com.example.pdf.viewer.screen.cloud.search.adapter.SearchHistoryAdapter;
import com.example.pdf.viewer.screen.cloud.search.adapter.SearchResultAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.spdfreader.pdfviewer.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class CloudSearchFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; it is read only through getBinding, which
     * throws while it is null.
     */
    private FragmentCloudSearchBinding _binding;
    /**
     * Parses CloudSearchFragmentArgs from the fragment's arguments on the first getArgs call;
     * ArgsProvider throws if the fragment has no arguments.
     */
    private final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CloudSearchFragmentArgs.class), new ArgsProvider(this));
    /**
     * Built on the first getViewModel call and kept in this fragment's ViewModelStore, so it
     * outlives each view while the fragment itself lives.
     */
    private final Lazy viewModelLazy;
    /**
     * Both adapter lazies call getViewModel when they build their adapter, so the first adapter
     * access also creates the view model.
     */
    private final Lazy historyAdapterLazy;
    private final Lazy resultAdapterLazy;

    /**
     * The header is the provider title followed by the account email in parentheses: "DROPBOX"
     * maps to "DropBox", "ONE_DRIVE" to "One Drive", and any other value falls back to "Google
     * Drive", so "ONE_DRIVE" gives "One Drive (" + email + ")".
     */
    private final void initCloudView() {
        String cloud = this.getArgs().getCloud();
        String cloudTitle = Intrinsics.areEqual(cloud, "DROPBOX") ? "DropBox" : (Intrinsics.areEqual(cloud, "ONE_DRIVE") ? "One Drive" : "Google Drive");
        String email = this.getArgs().getEmail();
        TextView cloudName = this.getBinding().cloudName;
        StringBuilder format = new StringBuilder();
        format.append(cloudTitle).append(" (").append(email).append(")");
        String text = format.toString();
        cloudName.setText(text);
    }

    /**
     * Only registers lazies; arguments, context and views are not touched here because none of
     * them are available while the fragment is being constructed.
     */
    public CloudSearchFragment() {
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            public ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // CloudProvider.valueOf throws IllegalArgumentException unless the cloud argument
                // exactly matches an enum constant name, so the view model is never built for an
                // unknown provider.
                return new CloudSearchViewModelFactory(CloudSearchFragment.this.getApplication(),
                        CloudSearchFragment.this.getArgs().getEmail(),
                        CloudProvider.valueOf(CloudSearchFragment.this.getArgs().getCloud()));
            }
        }
        // The owner is this fragment, so the view model lives in the fragment's own ViewModelStore
        // rather than the activity's.
        OwnerProvider ownerProvider = new OwnerProvider(this);
        Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CloudSearchViewModel.class), new ViewModelStoreProvider(ownerProvider), new ViewModelFactoryProvider());
        this.viewModelLazy = viewModel;
        final class HistoryAdapterProvider extends Lambda implements Function0 {
            public HistoryAdapterProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Deleting a history row calls the view model's deleteHistory; tapping a row calls
                // onClickedSearchHistory, which reruns that query.
                return new SearchHistoryAdapter(new DeleteHistoryRef(CloudSearchFragment.this.getViewModel()),
                        new HistoryClickRef(CloudSearchFragment.this));
            }
        }
        Lazy historyAdapter = LazyKt.lazy(new HistoryAdapterProvider());
        this.historyAdapterLazy = historyAdapter;
        final class ResultAdapterProvider extends Lambda implements Function0 {
            public ResultAdapterProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The result adapter receives the view model's searchMore for loading further
                // results and onClickedResult for opening a tapped file.
                return new SearchResultAdapter(new SearchMoreRef(CloudSearchFragment.this.getViewModel()),
                        new CloudSearchClickedResultRef(CloudSearchFragment.this));
            }
        }
        Lazy resultAdapter = LazyKt.lazy(new ResultAdapterProvider());
        this.resultAdapterLazy = resultAdapter;
    }

    /**
     * These static callbacks take the fragment as a parameter so code outside the class can
     * forward LiveData values; a null file list is ignored, leaving the current results in place.
     */
    public static void onCloudFilesChanged(CloudSearchFragment fragment, List files) {
        if (files != null) {
            fragment.getResultAdapter().submitList(files);
        }
    }

    /**
     * Fills both the loading label and the results header from string templates, each with the
     * query as its single format argument.
     */
    public static void onSearchTextChanged(CloudSearchFragment fragment, String searchText) {
        TextView searching = fragment.getBinding().searching;
        String searchingFormat = fragment.getString(R.string.searching_for);
        Object[] searchingArgs = new Object[]{searchText};
        String searchingText = String.format(searchingFormat, Arrays.copyOf(searchingArgs, 1));
        searching.setText(searchingText);
        TextView resultText = fragment.getBinding().resultText;
        String resultFormat = fragment.getString(R.string.results_for_cloud);
        Object[] resultArgs = new Object[]{searchText};
        String resultTitle = String.format(resultFormat, Arrays.copyOf(resultArgs, 1));
        resultText.setText(resultTitle);
    }

    private final void bindView() {
        this.getBinding().clearAll.setOnClickListener(this);
        this.getBinding().clearText.setOnClickListener(this);
        this.getBinding().back.setOnClickListener(this);
        this.getBinding().btnTryAgain.setOnClickListener(this);
    }

    /**
     * Shows a short Snackbar (-1 is Snackbar.LENGTH_SHORT) on the root view only when the flag is
     * true; false does nothing.
     */
    public static void onNoNetworkErrorChanged(CloudSearchFragment fragment, Boolean noNetwork) {
        if (noNetwork) {
            Snackbar.make(fragment.getBinding().getRoot(), fragment.getString(R.string.no_internet), -1).show();
        }

    }

    public static void onSearchStatusChanged(CloudSearchFragment fragment, SearchState searchState) {
        fragment.setSearchStatus(searchState);
    }

    /**
     * Passes the empty-history flag to setGoneIf for the Clear all view, so the action is removed
     * when there is nothing to clear.
     */
    public static void onHistoryEmptyChanged(CloudSearchFragment fragment, Boolean historyEmpty) {
        AppCompatTextView clearAll = fragment.getBinding().clearAll;
        WindowInsetsBindings.setGoneIf(clearAll, historyEmpty);
    }

    public static void onSearchHistoryChanged(CloudSearchFragment fragment, List history) {
        fragment.getHistoryAdapter().submitList(history);
    }

    final CloudSearchFragmentArgs getArgs() {
        return (CloudSearchFragmentArgs) this.argsLazy.getValue();
    }

    /**
     * Throws if called outside the view's lifetime, for example from a callback that arrives after
     * onDestroyView has cleared the binding.
     */
    private final FragmentCloudSearchBinding getBinding() {
        FragmentCloudSearchBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final SearchHistoryAdapter getHistoryAdapter() {
        return (SearchHistoryAdapter) this.historyAdapterLazy.getValue();
    }

    final SearchResultAdapter getResultAdapter() {
        return (SearchResultAdapter) this.resultAdapterLazy.getValue();
    }

    final CloudSearchViewModel getViewModel() {
        return (CloudSearchViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Hides the soft keyboard for the field and then drops its focus, so the cursor no longer
     * shows after a search.
     */
    private final void hideKeyboard() {
        FragmentCloudSearchBinding binding = this.getBinding();
        Context context = this.requireContext();
        AppCompatEditText edtTxt = binding.edtTxt;
        AppUtilsKt.hideKeyboardForView(context, edtTxt);
        binding.edtTxt.clearFocus();
    }

    /**
     * The watcher keeps the clear button and cancel-on-empty behaviour in step with the field, and
     * the editor action submits typed queries.
     */
    private final void initEditText() {
        FragmentCloudSearchBinding binding = this.getBinding();
        TextView edtTxt = binding.edtTxt;
        final CloudSearchFragment fragment = this;
        edtTxt.addTextChangedListener(new SearchTextWatcher(binding, fragment));
        binding.edtTxt.setOnEditorActionListener((view, actionId, event) -> {
            Editable text = binding.edtTxt.getText();
            String query;
            if (text == null) {
                query = null;
            } else {
                query = text.toString();
            }
            // Only a Done action with non-blank text starts a search; any other action, or text
            // such as "   ", leaves the field and search untouched.
            boolean handled = false;
            // 6 is EditorInfo.IME_ACTION_DONE
            if (actionId == 6 && query != null && !StringsKt.isBlank(query)) {
                fragment.search(query);
            } else {
                handled = true;
            }
            return handled;
        });
    }

    /**
     * Each list gets its own LinearLayoutManager; the result list's manager is kept in a local so
     * the scroll listener can ask for the last visible row.
     */
    private final void initRecyclerView() {
        FragmentCloudSearchBinding binding = this.getBinding();
        RecyclerView recyclerView = binding.rvHistory;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        recyclerView.setAdapter(this.getHistoryAdapter());
        recyclerView = binding.rvResult;
        LinearLayoutManager manager = new LinearLayoutManager(this.requireContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(this.getResultAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Requests more results once the last visible item is a HomeEntry
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                // -1 means no row is laid out, as with an empty list, so there is no item to look
                // up.
                if (lastVisibleItemPosition != -1) {
                    List homeEntries = getResultAdapter().getCurrentList();
                    Object item = homeEntries.get(lastVisibleItemPosition);
                    if (item instanceof BrowserEntry.HomeEntry) {
                        getViewModel().searchMore();
                    }
                }
            }
        });
    }

    /**
     * A non-blank search text from the arguments runs that query immediately, adds 20dp of right
     * padding and disables the field; a blank one opens the keyboard for typing instead. The
     * watcher from initEditText is already attached, so it sees the text that search() writes.
     */
    private final void initSearchText(String searchText) {
        if (!StringsKt.isBlank(searchText)) {
            this.search(searchText);
            EditText edtTxt = this.getBinding().edtTxt;
            AppCompatEditText paddedEdtTxt = this.getBinding().edtTxt;
            edtTxt.setPadding(0, 0, AppUtilsKt.viewDpToPx(paddedEdtTxt, 20.0F), 0);
            this.getBinding().edtTxt.setEnabled(false);
        } else {
            this.showKeyboard();
        }

    }

    /**
     * Every observer is tied to getViewLifecycleOwner, so updates stop when the view is destroyed
     * and never reach a null binding; a recreated view registers again and receives each
     * LiveData's latest value.
     */
    private final void observeData() {
        CloudSearchViewModel viewModel = this.getViewModel();
        viewModel.getSearchHistory().observe(this.getViewLifecycleOwner(), new CloudSearchStateObserver(this, 0));
        viewModel.getCloudFiles().observe(this.getViewLifecycleOwner(), new CloudSearchListObserver(this, 0));
        viewModel.getHistoryEmpty().observe(this.getViewLifecycleOwner(), new BrowserScreenObserver(this));
        viewModel.getNoNetworkError().observe(this.getViewLifecycleOwner(), new CloudScreenObserver(this));
        viewModel.getSearchStatus().observe(this.getViewLifecycleOwner(), new CloudSearchStateObserver(this, 1));
        viewModel.getSearchText().observe(this.getViewLifecycleOwner(), new CloudSearchListObserver(this, 1));
    }

    /**
     * Opens the tapped cloud file through PdfOpener with the host activity; requireActivity throws
     * if the fragment is no longer attached.
     */
    final void onClickedResult(CloudFile file) {
        FragmentActivity activity = this.requireActivity();
        PdfOpener.openCloudFile(activity, file);
    }

    final void onClickedSearchHistory(String query) {
        this.search(query);
    }

    /**
     * The field is written before the view model search starts; for a non-empty query the
     * watcher's empty branch is skipped, so it does not cancel the search just begun.
     */
    private final void search(String query) {
        this.getBinding().edtTxt.setText(query, TextView.BufferType.EDITABLE);
        this.getViewModel().search(query);
        this.hideKeyboard();
    }

    /**
     * Visibility follows the state: IDLE shows history, LOADING the progress bar and searching
     * label, and each RESULT_ state the result layout, header and cloud name. RESULT_SUCCESS adds
     * the list, RESULT_ERROR the error text and Try again, and RESULT_EMPTY the empty text. For
     * RESULT_ERROR, for example, the list stays hidden while the error text and button appear.
     */
    private final void setSearchStatus(SearchState searchState) {
        FragmentCloudSearchBinding binding = this.getBinding();
        ConstraintLayout historyLayout = binding.historyLayout;
        boolean isEmpty = true;
        WindowInsetsBindings.setVisibleIf(historyLayout, searchState == SearchState.IDLE);
        ProgressBar progressBar = binding.progressBar;
        SearchState loading = SearchState.LOADING;
        WindowInsetsBindings.setVisibleIf(progressBar, searchState == loading);
        AppCompatTextView searching = binding.searching;
        WindowInsetsBindings.setVisibleIf(searching, searchState == loading);
        ConstraintLayout resultLayout = binding.resultLayout;
        SearchState resultError = SearchState.RESULT_ERROR;
        SearchState resultSuccess = SearchState.RESULT_SUCCESS;
        SearchState resultEmpty = SearchState.RESULT_EMPTY;
        WindowInsetsBindings.setVisibleIfStatus(resultLayout, searchState, new SearchState[]{resultError, resultSuccess, resultEmpty});
        AppCompatTextView textView = binding.resultText;
        WindowInsetsBindings.setVisibleIfStatus(textView, searchState, new SearchState[]{resultError, resultSuccess, resultEmpty});
        AppCompatTextView cloudName = binding.cloudName;
        WindowInsetsBindings.setVisibleIfStatus(cloudName, searchState, new SearchState[]{resultError, resultSuccess, resultEmpty});
        RecyclerView rvResult = binding.rvResult;
        WindowInsetsBindings.setVisibleIf(rvResult, searchState == resultSuccess);
        AppCompatTextView searchError = binding.searchError;
        WindowInsetsBindings.setVisibleIf(searchError, searchState == resultError);
        textView = binding.btnTryAgain;
        WindowInsetsBindings.setVisibleIf(textView, searchState == resultError);
        AppCompatTextView resultEmptyText = binding.resultEmpty;
        // isEmpty starts true and is cleared for every state except RESULT_EMPTY.
        if (searchState != resultEmpty) {
            isEmpty = false;
        }

        WindowInsetsBindings.setVisibleIf(resultEmptyText, isEmpty);
        RecyclerView resultList;
        SearchResultAdapter adapter;
        // 8 is View.GONE: while the result list is gone it is detached from its adapter, and the
        // adapter is set back once the list is visible again.
        if (binding.rvResult.getVisibility() == 8) {
            resultList = binding.rvResult;
            adapter = null;
        } else {
            resultList = binding.rvResult;
            adapter = this.getResultAdapter();
        }

        resultList.setAdapter(adapter);
    }

    /**
     * Focus is requested before showing the keyboard so the keyboard attaches to this field.
     */
    final void showKeyboard() {
        EditText edtTxt = this.getBinding().edtTxt;
        edtTxt.requestFocus();
        AppUtilsKt.showKeyboard(edtTxt);
    }

    /**
     * Dispatches by view id: Clear all calls deleteAllHistory, the clear button empties the field,
     * back goes to the previous screen, and Try again retries the search; a null view or any other
     * id does nothing.
     */
    @Override
    public void onClick(View v) {
        FragmentCloudSearchBinding binding = this.getBinding();
        Integer clickedId = v != null ? v.getId() : null;
        if (clickedId == null || clickedId != binding.clearAll.getId()) {
            if (clickedId == null || clickedId != binding.clearText.getId()) {
                if (clickedId == null || clickedId != binding.back.getId()) {
                    if (clickedId != null) {
                        int tryAgainId = binding.btnTryAgain.getId();
                        if (clickedId == tryAgainId) {
                            Context context = this.requireContext();
                            View root = binding.getRoot();
                            final class TryAgainAction extends Lambda implements Function0 {
                                public TryAgainAction() {
                                    super(0);
                                }

                                @Override
                                public Object invoke() {
                                    CloudSearchFragment.this.getViewModel().tryAgain();
                                    return Unit.INSTANCE;
                                }
                            }
                            // The retry is handed to runWhenConnected with the context and root
                            // view as a deferred action, so tryAgain is not called directly here.
                            AppUtilsKt.runWhenConnected(context, root, new TryAgainAction());
                        }
                    }
                } else {
                    this.requireActivity().onBackPressed();
                }
            } else {
                // Emptying the field fires SearchTextWatcher, which reopens the keyboard and calls
                // cancelSearch on the view model.
                binding.edtTxt.setText("");
            }
        } else {
            this.getViewModel().deleteAllHistory();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this._binding = FragmentCloudSearchBinding.inflate(inflater, container, false);
        View root = this.getBinding().getRoot();
        return root;
    }

    /**
     * Dropping the binding lets the old view hierarchy be collected while the fragment itself
     * stays alive, for example on the back stack.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initCloudView();
        this.bindView();
        this.initEditText();
        this.initRecyclerView();
        this.observeData();
        this.initSearchText(this.getArgs().getSearchText());
        FrameLayout nativeContainer = this.getBinding().nativeContainer;
        AdHelper.showSearchNativeAd(nativeContainer);
    }
}
