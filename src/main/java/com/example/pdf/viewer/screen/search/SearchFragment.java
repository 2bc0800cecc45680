/*
 * Runs the global file search screen: the user types a query and submits it with the IME done
 * action or by tapping a history entry, and SearchViewModel performs the search. Four LiveData
 * streams from that model (history, results, screen state, clear-all visibility) feed two
 * RecyclerView adapters and the data-binding layout. Clicks come back through the adapters'
 * listener interfaces and either open a local or cloud file or navigate to a fuller local or cloud
 * search. The binding exists only between onCreateView and onDestroyView, and every method that
 * touches views must run in that window.
 */
package com.example.pdf.viewer.screen.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import cloud.melberio.CloudAccount;

import ads.AdHelper;

import com.example.pdf.viewer.databinding.FragmentGlobalSearchBinding;
import com.example.pdf.viewer.screen.BaseFragment;
import com.example.pdf.viewer.screen.local.search.ScreenState;
import com.example.pdf.viewer.screen.search.adapter.history.GlobalHistoryAdapter;
import com.example.pdf.viewer.screen.search.adapter.result.GlobalResultAdapter;

import app.pdf.view.FileOpener;


import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import listener.ResultListener;

import nav.CloudSearchAction;
import nav.SearchAction;

import ui.pdf.PdfOpener;

import app.result.Result;

import app.binding.AppUtilsKt;
import app.binding.WindowInsetsBindings;

public final class SearchFragment extends BaseFragment implements View.OnClickListener, GlobalHistoryAdapter.HistoryListener, ResultListener {
    /**
     * Non-null only from onCreateView until onDestroyView; read it through getBinding, which
     * throws outside that window.
     */
    private FragmentGlobalSearchBinding _binding;
    /**
     * Built on first access and then kept for the fragment's whole life, so it outlives each view;
     * the fragment is its HistoryListener, so taps return to onHistoryClicked and
     * onHistoryClearClicked.
     */
    private final Lazy historyAdapterDelegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return new GlobalHistoryAdapter(SearchFragment.this);
        }
    });
    /**
     * Also lazy and fragment-lived; the fragment acts as its ResultListener and receives
     * onFileClicked and onShowMoreClicked.
     */
    private final Lazy resultAdapterDelegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return new GlobalResultAdapter(SearchFragment.this);
        }
    });

    /**
     * Scopes the model to this fragment's own ViewModelStore, reached through FragmentSupplier and
     * ViewModelStoreSupplier. The factory lambda runs only when no model exists yet, and it reads
     * the cloud manager and application from the base fragment at that moment.
     */
    private final Lazy searchModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreSupplier(new FragmentSupplier(this)), new Function0() {
        @Override
        public Object invoke() {
            return new GlobalSearchViewModelFactory(SearchFragment.this.getCloudManager(), SearchFragment.this.getApplication());
        }
    });

    private final FragmentGlobalSearchBinding getBinding() {
        FragmentGlobalSearchBinding fragmentGlobalSearchBinding = this._binding;
        Intrinsics.checkNotNull(fragmentGlobalSearchBinding);
        return fragmentGlobalSearchBinding;
    }

    private final GlobalHistoryAdapter getHistoryAdapter() {
        return (GlobalHistoryAdapter) this.historyAdapterDelegate.getValue();
    }

    private final GlobalResultAdapter getResultAdapter() {
        return (GlobalResultAdapter) this.resultAdapterDelegate.getValue();
    }

    private final SearchViewModel getSearchModel() {
        return (SearchViewModel) this.searchModelDelegate.getValue();
    }

    /**
     * Each list needs its own LinearLayoutManager, because one manager cannot serve two
     * RecyclerViews.
     */
    private final void initRecycleView() {
        FragmentGlobalSearchBinding binding = getBinding();
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvHistory.setAdapter(getHistoryAdapter());
        binding.rvResult.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvResult.setAdapter(getResultAdapter());
    }

    private final void listenerEventView() {
        final FragmentGlobalSearchBinding binding = getBinding();
        TextView edtTxt = binding.edtTxt;
        Intrinsics.checkNotNullExpressionValue(edtTxt, "edtTxt");
        edtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Null or empty text resets the model's search and reopens the keyboard. The clear
            // button is shown only for non-empty text: typing "a" shows it, and deleting back to
            // "" hides it.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                boolean z = false;
                if (charSequence == null || charSequence.length() == 0) {
                    SearchFragment.this.getSearchModel().clearTextSearch();
                    AppCompatEditText edtTxt2 = binding.edtTxt;
                    Intrinsics.checkNotNullExpressionValue(edtTxt2, "edtTxt");
                    AppUtilsKt.showKeyboard(edtTxt2);
                    z = true;
                }
                AppCompatImageView clearText = binding.clearText;
                Intrinsics.checkNotNullExpressionValue(clearText, "clearText");
                WindowInsetsBindings.setVisibleItem(clearText, !z);
            }
        });
        binding.edtTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Trims the field's text before the check, so "  report " searches "report" and an
                // all-blank entry is ignored.
                StringBuilder sb = new StringBuilder();
                sb.append(textView == null ? null : textView.getText());
                String obj = StringsKt.trim(sb.toString()).toString();
                // 6 is the IME "done" action
                if (i != 6 || obj.length() <= 0) {
                    // Returning false leaves any other action, or a blank query, to the default
                    // editor handling.
                    return false;
                }
                SearchFragment.this.searchFile(obj);
                return true;
            }
        });
    }

    /**
     * Observers are tied to the view lifecycle, so they detach when the view is destroyed and
     * never write into a nulled binding.
     */
    private final void observeData() {
        final SearchViewModel searchModel = getSearchModel();
        searchModel.getHistories().observe(getViewLifecycleOwner(), list -> observeHistories(this, list));
        searchModel.getResultFiles().observe(getViewLifecycleOwner(), list -> observeResultFiles(this, list));
        searchModel.getStateScreen().observe(getViewLifecycleOwner(), state -> observeStateScreen(this, state));
        searchModel.getShowClearAll().observe(getViewLifecycleOwner(), show -> observeShowClearAll(this, show));
    }

    /**
     * This helper and the three after it take the fragment explicitly; each forwards one LiveData
     * value to an adapter or to a binding variable.
     */
    public static final void observeHistories(SearchFragment searchFragment, List list) {
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        searchFragment.getHistoryAdapter().submitList(list);
    }

    public static final void observeResultFiles(SearchFragment searchFragment, List list) {
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        searchFragment.getResultAdapter().submitList(list);
    }

    public static final void observeStateScreen(SearchFragment searchFragment, ScreenState screenState) {
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        // The state is stored as a variable on the data-binding layout, which reads it from there.
        searchFragment.getBinding().setState(screenState);
    }

    public static final void observeShowClearAll(SearchFragment searchFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        searchFragment.getBinding().setShowClearAll(bool);
    }

    /**
     * Hides the keyboard, starts the search, then fills the progress label. For "invoice", the
     * searching_for string is formatted with "invoice" as its single argument.
     */
    private final void searchFile(String search) {
        FragmentGlobalSearchBinding binding = getBinding();
        AppCompatEditText edtTxt = binding.edtTxt;
        Intrinsics.checkNotNullExpressionValue(edtTxt, "edtTxt");
        AppUtilsKt.hideKeyboard(edtTxt);
        getSearchModel().search(search);
        TextView textView = binding.progressTxt;
        String string = getString(com.spdfreader.pdfviewer.R.string.searching_for);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.searching_for)");
        String format = String.format(string, Arrays.copyOf(new Object[]{search}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
    }

    @Override
    public void onFileClicked(Result.GlobalResult globalResult) {
        Intrinsics.checkNotNullParameter(globalResult, "item");
        // A cloud file wins when both fields are set; when neither is set, nothing opens.
        if (globalResult.cloudFile != null) {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            PdfOpener.openCloudFile(requireActivity, globalResult.cloudFile);
        } else if (globalResult.file != null) {
            FragmentActivity requireActivity2 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
            String path = globalResult.file.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "item.file.path");
            FileOpener.openFile(requireActivity2, path, 0, 2);
        }
    }

    @Override
    public void onShowMoreClicked(CloudAccount cloudAccount) {
        // With no current search text there is nothing to pass on, so no navigation happens.
        String searchText = getSearchModel().getSearchText();
        if (searchText == null) {
            return;
        }
        NavDirections navDirections = null;
        // A null account means the local search screen; otherwise the cloud search gets the
        // account email, the cloud enum constant's name and the query.
        if (cloudAccount == null) {
            Intrinsics.checkNotNullParameter(searchText, "search");
            navDirections = new SearchAction(searchText);
        } else {
            String str = cloudAccount.email;
            String name = cloudAccount.cloud.name();
            Intrinsics.checkNotNullParameter(str, "email");
            Intrinsics.checkNotNullParameter(name, "cloud");
            Intrinsics.checkNotNullParameter(searchText, "searchText");
            navDirections = new CloudSearchAction(str, name, searchText);
        }
        AppUtilsKt.navigateSafeWith(FragmentKt.findNavController(this), navDirections);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        if (id == getBinding().clearAll.getId()) {
            getSearchModel().clearAllHistory();
        } else if (id == getBinding().clearText.getId()) {
            // Clearing the editable fires onTextChanged with empty text, which resets the search,
            // hides this button and shows the keyboard again.
            Editable text = getBinding().edtTxt.getText();
            if (text != null) {
                text.clear();
            }
        } else if (id == getBinding().back.getId()) {
            AppCompatEditText appCompatEditText = getBinding().edtTxt;
            Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.edtTxt");
            // The keyboard is hidden before the back press so it does not stay open after the
            // screen leaves.
            AppUtilsKt.hideKeyboard(appCompatEditText);
            requireActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false leaves attaching the view to the fragment framework, which adds the
        // returned root itself.
        this._binding = FragmentGlobalSearchBinding.inflate(layoutInflater, viewGroup, false);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * The adapters live as long as the fragment, but the RecyclerViews die with the view.
     * Detaching them here keeps the adapters from holding destroyed views. Clearing the binding
     * afterwards makes any later access throw.
     */
    @Override
    public void onDestroyView() {
        FragmentGlobalSearchBinding binding = this._binding;
        if (binding != null) {
            binding.rvHistory.setAdapter(null);
            binding.rvResult.setAdapter(null);
        }
        this._binding = null;
        super.onDestroyView();
    }

    @Override
    public void onHistoryClearClicked(String str) {
        Intrinsics.checkNotNullParameter(str, "history");
        getSearchModel().clearHistoryItem(str);
    }

    @Override
    public void onHistoryClicked(String str) {
        Intrinsics.checkNotNullParameter(str, "history");
        FragmentGlobalSearchBinding binding = getBinding();
        // Setting the text fires onTextChanged with non-empty text, so the clear button appears.
        binding.edtTxt.setText(str);
        AppCompatEditText edtTxt = binding.edtTxt;
        Intrinsics.checkNotNullExpressionValue(edtTxt, "edtTxt");
        // Places the cursor at the trimmed length: for "tax", it lands at 3.
        binding.edtTxt.setSelection(AppUtilsKt.getTrimmedText(edtTxt).length());
        // Searches the raw history string, not the trimmed field text.
        searchFile(str);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Everything below needs the binding that onCreateView just made. Click listeners and the
        // keyboard come first, then the lists, then the observers that fill them, then the text
        // listeners, and last the native ad in its container.
        FragmentGlobalSearchBinding binding = getBinding();
        AppUtilsKt.setClickListeners(this, binding.clearAll, binding.clearText, binding.back);
        AppCompatEditText appCompatEditText = binding.edtTxt;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "edtTxt");
        AppUtilsKt.showKeyboard(appCompatEditText);
        initRecycleView();
        observeData();
        listenerEventView();
        FrameLayout frameLayout = getBinding().nativeContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.nativeContainer");
        AdHelper.showSearchNativeAd(frameLayout);
    }
}
