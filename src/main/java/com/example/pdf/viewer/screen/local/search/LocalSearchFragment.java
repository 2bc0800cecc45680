/*
 * Runs the local file search screen. The user types a query or picks a past one, the fragment puts
 * it in the text field, and it hands the query to LocalSearchViewModel. Four LiveData streams from
 * that view model (histories, result files, screen state and the clear-all flag) come back through
 * the static dispatch methods into two list adapters and the layout binding. A navigation argument
 * can preload a query, and tapping a result opens the file. The binding exists only between
 * onCreateView and onDestroyView, while the adapters and view model are created lazily once per
 * fragment and outlive any single view.
 */
package com.example.pdf.viewer.screen.local.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.pdf.viewer.databinding.FragmentLocalSearchBinding;
import com.example.pdf.viewer.screen.BaseFragment;
import com.example.pdf.viewer.screen.local.search.adapter.history.LocalHistoryAdapter;
import com.example.pdf.viewer.screen.local.search.adapter.result.ResultAdapter;
import com.spdfreader.pdfviewer.R;

import kotlin.LazyKt;

import app.binding.AppUtilsKt;
import app.binding.WindowInsetsBindings;

import app.callback.FragmentObserver;
import app.observer.BrowserScreenObserver;
import app.observer.CloudScreenObserver;
import app.observer.DetailScreenObserver;
import app.pdf.view.FileOpener;
import ads.AdHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.Lazy;

/**
 * Handles clicks for the three header views itself, and takes history row callbacks from
 * LocalHistoryAdapter, which is constructed with this fragment.
 */
public final class LocalSearchFragment extends BaseFragment implements View.OnClickListener, LocalHistoryAdapter.HistoryClickListener {

    /**
     * Non-null only from onCreateView until the end of onDestroyView; read it through getBinding,
     * which fails on null.
     */
    private FragmentLocalSearchBinding _binding;

    /**
     * Reads the navigation arguments from the fragment's Bundle on first access; ArgumentsProvider
     * throws if the fragment has no arguments.
     */
    private final NavArgsLazy args$delegate =
            new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(LocalSearchFragmentArgs.class),
                              new ArgumentsProvider(this));

    /**
     * Built on first use and kept for the fragment's lifetime, with the fragment itself as the
     * adapter's click listener.
     */
    private final Lazy historyAdapter$delegate = LazyKt.lazy(new HistoryAdapterFactory(this));

    /**
     * Its click callback is a ResultClickHandler, which routes clicked files back to
     * onResultItemClicked.
     */
    private final Lazy resultAdapter$delegate = LazyKt.lazy(new ResultAdapterFactory(this));

    /**
     * OwnerProvider makes the view model live in this fragment's own ViewModelStore, and the
     * factory supplies the application to its constructor.
     */
    private final Lazy searchModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(LocalSearchViewModel.class),
            new ViewModelStoreProvider(new OwnerProvider(this)),
            new ViewModelFactoryProvider(this));

    // Entry points used by the LiveData observers registered in observeData().
    public static void dispatchHistories(LocalSearchFragment fragment, List list) {
        submitHistories(fragment, list);
    }

    public static void dispatchShowClearAll(LocalSearchFragment fragment, Boolean show) {
        applyShowClearAll(fragment, show);
    }

    public static void dispatchResults(LocalSearchFragment fragment, List list) {
        submitResults(fragment, list);
    }

    public static void dispatchScreenState(LocalSearchFragment fragment, ScreenState state) {
        applyScreenState(fragment, state);
    }

    private final LocalSearchFragmentArgs getArgs() {
        return (LocalSearchFragmentArgs) args$delegate.getValue();
    }

    /**
     * Calling this outside the view lifecycle, for example after onDestroyView, throws instead of
     * returning null.
     */
    private final FragmentLocalSearchBinding getBinding() {
        FragmentLocalSearchBinding binding = _binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final LocalHistoryAdapter getHistoryAdapter() {
        return (LocalHistoryAdapter) historyAdapter$delegate.getValue();
    }

    private final ResultAdapter getResultAdapter() {
        return (ResultAdapter) resultAdapter$delegate.getValue();
    }

    private final LocalSearchViewModel getSearchModel() {
        return (LocalSearchViewModel) searchModel$delegate.getValue();
    }

    /**
     * Text of the search field as returned by AppUtilsKt.getTrimmedText; the emptiness checks on
     * the field go through this method.
     */
    private final String getTextEdt() {
        AppCompatEditText edtTxt = getBinding().edtTxt;
        Intrinsics.checkNotNullExpressionValue(edtTxt, "binding.edtTxt");
        return AppUtilsKt.getTrimmedText(edtTxt);
    }

    /**
     * Attaches each lazy adapter to its RecyclerView; onDestroyView detaches them again before the
     * binding is dropped.
     */
    private final void initRecycleView() {
        FragmentLocalSearchBinding binding = getBinding();

        binding.rvHistory.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvHistory.setAdapter(getHistoryAdapter());

        binding.rvResult.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvResult.setAdapter(getResultAdapter());
    }

    private final void initSearchText() {
        // A non-blank navigation argument runs a search at once; otherwise the empty field gets
        // the keyboard. Example: an argument of two spaces is blank and takes the keyboard branch.
        if (!StringsKt.isBlank(getArgs().getSearch())) {
            search(getArgs().getSearch());
        } else {
            AppCompatEditText edtTxt = getBinding().edtTxt;
            Intrinsics.checkNotNullExpressionValue(edtTxt, "binding.edtTxt");
            AppUtilsKt.showKeyboard(edtTxt);
        }
    }

    private final void listenerEventView() {
        FragmentLocalSearchBinding binding = getBinding();

        TextView edtTxt = binding.edtTxt;
        Intrinsics.checkNotNullExpressionValue(edtTxt, "edtTxt");
        edtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An emptied field, whether by typing or by the clear button in onClick, resets
                // the view model's search and brings the keyboard back.
                if (getTextEdt().length() == 0) {
                    getSearchModel().clearTextSearch();
                    AppCompatEditText edtTxt1 = binding.edtTxt;
                    Intrinsics.checkNotNullExpressionValue(edtTxt1, "edtTxt");
                    AppUtilsKt.showKeyboard(edtTxt1);
                }

                AppCompatImageView clearText = binding.clearText;
                Intrinsics.checkNotNullExpressionValue(clearText, "clearText");
                // The clear icon shows only while the field holds text, so the setText in search()
                // also reveals it.
                WindowInsetsBindings.setVisibleItem(clearText, getTextEdt().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        binding.edtTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the Done action with some text runs a search; returning false in every
                // other case leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE && getTextEdt().length() > 0) {
                    search(getTextEdt());
                    return true;
                }
                return false;
            }
        });
    }

    private final void observeData() {
        LocalSearchViewModel searchModel = getSearchModel();
        // Each observer is bound to the view lifecycle, so it stops at onDestroyView and a
        // recreated view registers fresh observers without duplicating old ones.
        searchModel.getHistories().observe(getViewLifecycleOwner(), new FragmentObserver(this));
        searchModel.getLocalResultFiles().observe(getViewLifecycleOwner(), new DetailScreenObserver(this));
        searchModel.getStateScreen().observe(getViewLifecycleOwner(), new BrowserScreenObserver(this));
        searchModel.getShowClearAll().observe(getViewLifecycleOwner(), new CloudScreenObserver(this));
    }

    private final void search(String search) {
        FragmentLocalSearchBinding binding = getBinding();

        // setText fires the text watcher, which updates the clear icon; the cursor is then placed
        // at the end of the new text.
        binding.edtTxt.setText(search);
        binding.edtTxt.setSelection(getTextEdt().length());

        TextView resultText = binding.resultText;
        // Only the resource text is used as a format string; the query is appended as it is.
        String resultsFor = String.format(Locale.getDefault(), getString(R.string.results_for),
                Arrays.copyOf(new Object[0], 0));
        Intrinsics.checkNotNullExpressionValue(resultsFor, "format(locale, format, *args)");
        // The label is the resource text, one space, then the query exactly as passed in.
        resultText.setText(resultsFor + " " + search);

        AppCompatEditText edtTxt = binding.edtTxt;
        Intrinsics.checkNotNullExpressionValue(edtTxt, "edtTxt");
        AppUtilsKt.hideKeyboard(edtTxt);

        // The view model runs the query; its output reaches the adapters and binding through the
        // observers from observeData.
        getSearchModel().search(search);
    }

    /**
     * Each of the four static helpers rejects a null fragment, then pushes one LiveData value into
     * an adapter or the binding.
     */
    private static final void submitHistories(LocalSearchFragment fragment, List list) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getHistoryAdapter().submitList(list);
    }

    private static final void applyShowClearAll(LocalSearchFragment fragment, Boolean show) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The Boolean goes straight to the binding variable, so a null value is passed through
        // unchanged.
        fragment.getBinding().setShowClearAll(show);
    }

    private static final void submitResults(LocalSearchFragment fragment, List list) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getResultAdapter().submitList(list);
    }

    private static final void applyScreenState(LocalSearchFragment fragment, ScreenState state) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().setState(state);
    }

    /**
     * Passes the activity and the file's path to FileOpener together with two fixed int arguments.
     */
    final void onResultItemClicked(File file) {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "item.path");
        FileOpener.openFile(requireActivity, path, 0, 2);
    }

    // View.OnClickListener
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        int id = v.getId();
        // Ids are compared with the binding's views, so only clear-all, clear-text and back do
        // anything; any other id is ignored.
        if (id == getBinding().clearAll.getId()) {
            getSearchModel().clearAllHistory();
        } else if (id == getBinding().clearText.getId()) {
            Editable textF = getBinding().edtTxt.getText();
            if (textF != null) {
                // Clearing the Editable fires the text watcher with empty text, which resets the
                // search and shows the keyboard.
                textF.clear();
            }
        } else if (id == getBinding().back.getId()) {
            AppCompatEditText edtTxt = getBinding().edtTxt;
            Intrinsics.checkNotNullExpressionValue(edtTxt, "binding.edtTxt");
            // The keyboard is hidden while the field still exists, before the back stack is
            // popped.
            AppUtilsKt.hideKeyboard(edtTxt);
            FragmentKt.findNavController(this).popBackStack();
        }
    }

    // Fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentLocalSearchBinding.inflate(inflater, container, false);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        // The binding must still be set here, so the adapters are detached before _binding is
        // cleared at the end.
        FragmentLocalSearchBinding binding = getBinding();
        binding.rvHistory.setAdapter(null);
        binding.rvResult.setAdapter(null);
        super.onDestroyView();
        _binding = null;
    }

    // HistoryClickListener
    @Override
    public void onHistoryClearClicked(String history) {
        Intrinsics.checkNotNullParameter(history, "history");
        getSearchModel().clearHistoryItem(history);
    }

    @Override
    public void onHistoryClicked(String history) {
        Intrinsics.checkNotNullParameter(history, "history");
        // A past query reruns exactly like a typed one, filling the field and the result label.
        search(history);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        FragmentLocalSearchBinding binding = getBinding();
        // Registers this fragment as the click listener for the three views handled in onClick.
        AppUtilsKt.setClickListeners(this, binding.clearAll, binding.clearText, binding.back);

        initRecycleView();
        observeData();
        listenerEventView();
        // Runs after listenerEventView so that a preloaded query passes through the text watcher
        // and shows the clear icon; the adapters and observers are already attached by then.
        initSearchText();

        FrameLayout nativeContainer = getBinding().nativeContainer;
        Intrinsics.checkNotNullExpressionValue(nativeContainer, "binding.nativeContainer");
        AdHelper.showSearchNativeAd(nativeContainer);
    }

    /**
     * Lazy initializers for the adapter and factory fields; each keeps the fragment and builds its
     * object only when the lazy value is first read.
     */
    private static final class HistoryAdapterFactory extends Lambda<LocalHistoryAdapter> implements Function0<LocalHistoryAdapter> {

        private final LocalSearchFragment fragment;

        HistoryAdapterFactory(LocalSearchFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public LocalHistoryAdapter invoke() {
            return new LocalHistoryAdapter(fragment);
        }
    }

    private static final class ResultAdapterFactory extends Lambda<ResultAdapter> implements Function0<ResultAdapter> {

        private final LocalSearchFragment fragment;

        ResultAdapterFactory(LocalSearchFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public ResultAdapter invoke() {
            return new ResultAdapter(new ResultClickHandler(fragment));
        }
    }

    private static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

        private final LocalSearchFragment fragment;

        ViewModelFactoryProvider(LocalSearchFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public ViewModelProvider.Factory invoke() {
            // Called by the view-model lazy when it needs a factory, handing it
            // fragment.getApplication().
            return new LocalSearchViewModelFactory(fragment.getApplication());
        }
    }
}
