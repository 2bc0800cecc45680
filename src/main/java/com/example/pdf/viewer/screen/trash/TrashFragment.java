/*
 * Shows the trash screen: a RecyclerView of deleted files that switches between grid and list
 * layouts, plus confirm dialogs that permanently delete or restore an item. onCreateView inflates
 * the binding, then onViewCreated builds the list, wires the three buttons and attaches observers
 * to the view model's deleted-files, loading and empty data. A row's more button opens a bottom
 * sheet that gets references back to onDeleteClicked and onRestoreClicked. Each of those asks for
 * confirmation before acting, either through the view model or in a lifecycle-scoped coroutine.
 * The binding exists only between onCreateView and onDestroyView, so getBinding must only be
 * called in that window.
 */
package com.example.pdf.viewer.screen.trash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppUtilsKt;
import app.binding.WindowInsetsBindings;
import app.callback.FragmentObserver;
import com.example.pdf.viewer.database.trash.TrashItem;
import app.dialog2.DialogsKt;
import app.observer.BrowserScreenObserver;
import app.observer.CloudScreenObserver;
import app.print.AppPreferences;
import app.dialog.InputDialogHelper;

import com.example.pdf.viewer.databinding.FragmentPdfDeletedBinding;
import com.example.pdf.viewer.screen.BaseFragment;
import com.example.pdf.viewer.screen.trash.adapter.PdfDeletedAdapter;
import com.example.pdf.viewer.screen.trash.adapter.TrashModel;
import com.example.pdf.viewer.screen.trash.dialog.FileDeletedOptionBottomSheet;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

public final class TrashFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. It is read through getBinding, which fails
     * while it is null.
     */
    private FragmentPdfDeletedBinding _binding;
    /**
     * Replaced on each setupRecyclerView call and null until the first one, which is why
     * submitFiles checks it.
     */
    private PdfDeletedAdapter adapter;
    /**
     * Lazily creates the TrashViewModel on the first getValue, using this fragment's
     * ViewModelStore and a TrashViewModelFactory. The instance therefore outlives view recreation
     * for as long as that store lives.
     */
    private final Lazy viewModel$delegate;

    /**
     * getApplication sits inside FactoryProducer, so it runs only at first view-model access and
     * not while the fragment is being constructed.
     */
    public TrashFragment() {
        final class OwnerProducer extends Lambda implements Function0 {
            OwnerProducer() {
                super(0);
            }

            public final Object invoke() {

                // The fragment itself is the ViewModelStoreOwner whose store keeps the view model.
                return TrashFragment.this;
            }
        }
        Function0 producer = new OwnerProducer();

        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            public final Object invoke() {

                return new TrashViewModelFactory(getApplication());

            }
        }
        Function0 factoryProducer = new FactoryProducer();

        ViewModelStoreProducer storeProducer = new ViewModelStoreProducer(producer);

        Lazy viewModelFactory = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TrashViewModel.class), storeProducer, factoryProducer);

        // Initialize the field
        viewModel$delegate = viewModelFactory;
    }

    /**
     * Builds a confirm dialog for permanent deletion. DeleteAction is handed to the dialog helper
     * as its callback, so this method itself changes nothing.
     */
    final void onDeleteClicked(TrashItem item) {
        Context context = this.requireContext();

        String title = this.getResources().getString(com.spdfreader.pdfviewer.R.string.delete_file);


        String message = this.getResources().getString(com.spdfreader.pdfviewer.R.string.confirm_permanently_delete);


        // Fills the one format placeholder with the item's name. For example, a pattern containing
        // a single %s with name "a.pdf" yields the message with "a.pdf" in its place.
        message = String.format(message, Arrays.copyOf(new Object[]{item.name}, 1));


        DeleteAction lambdaCallback = this.new DeleteAction(item);
        DialogsKt.showConfirmDialog(context, title, message, this.getResources().getString(com.spdfreader.pdfviewer.R.string.cancel_upcase), this.getResources().getString(com.spdfreader.pdfviewer.R.string.delete_upcase), lambdaCallback);
    }

    /**
     * Opens the option sheet for one row. It passes new method references back to this fragment,
     * so the sheet can reach the same confirm flows used elsewhere.
     */
    final void onMoreClicked(TrashModel file) {
        Context context = requireContext();
        DeleteClickedRef onDeleteClickedRef = new DeleteClickedRef(this);
        RestoreClickedRef onRestoreClickedRef = new RestoreClickedRef(this);

        new FileDeletedOptionBottomSheet(context, file, onDeleteClickedRef, onRestoreClickedRef).show();


    }

    /**
     * Follows the same flow as onDeleteClicked but with restore strings. RestoreAction runs the
     * restore in a coroutine instead of calling the view model directly.
     */
    final void onRestoreClicked(TrashItem item) {
        Context context = this.requireContext();


        String resTitle = this.getResources().getString(com.spdfreader.pdfviewer.R.string.restore_file);


        String confirmTitle = this.getResources().getString(com.spdfreader.pdfviewer.R.string.confirm_restore);


        confirmTitle = String.format(confirmTitle, Arrays.copyOf(new Object[]{item.name}, 1));

        RestoreAction lambdaCallback = this.new RestoreAction(item);
        DialogsKt.showConfirmDialog(context, resTitle, confirmTitle, this.getResources().getString(com.spdfreader.pdfviewer.R.string.cancel_upcase), this.getResources().getString(com.spdfreader.pdfviewer.R.string.restore_upcase), lambdaCallback);
    }

    /**
     * All three buttons share this fragment as their listener, and onClick tells them apart by
     * view id.
     */
    private final void bindView() {
        this.getBinding().viewTypeGridBtn.setOnClickListener(this);
        this.getBinding().viewTypeListBtn.setOnClickListener(this);
        this.getBinding().backBtn.setOnClickListener(this);


    }

    /**
     * The division truncates toward zero. For example, 1064 px of width with 320 px items gives
     * 3.325, so 3 columns. A width narrower than one item gives 0.
     */
    private final int calColumns(float screenWidth, float itemWidth) {
        return (int) (screenWidth / itemWidth);
    }

    private final RecyclerView.LayoutManager createLayoutManager(boolean isGridLayout) {
        RecyclerView.LayoutManager layoutManager;
        if (isGridLayout) {
            Context requireContext = requireContext();


            // Screen width in pixels
            float scaleFactor = (float) getResources().getDisplayMetrics().widthPixels;

            // The 16dp subtracted equals the 8dp left plus 8dp right padding that
            // setupRecyclerView applies in grid mode.
            float width = scaleFactor - AppUtilsKt.dpToPx(requireContext, 16.0F);
            float itemWidth = getResources().getDimension(com.spdfreader.pdfviewer.R.dimen.grid_item_width);

            int columnCount = calColumns(width, itemWidth);
            layoutManager = new GridLayoutManager(requireContext(), columnCount);
        } else {
            layoutManager = new LinearLayoutManager(requireContext());
        }
        return layoutManager;
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, when _binding is null.
     */
    private final FragmentPdfDeletedBinding getBinding() {
        FragmentPdfDeletedBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);

        return binding;
    }

    final TrashViewModel getViewModel() {

        return (TrashViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Both the RecyclerView layout and the toggle state come from isGridLayout(), so they start
     * out in agreement.
     */
    private final void initView() {
        this.setupRecyclerView(InputDialogHelper.isGridLayout());
        this.bindView();
        this.getBinding().setIsGrid(InputDialogHelper.isGridLayout());
    }

    /**
     * Observers are bound to the view lifecycle owner. They stop with the view and are not stacked
     * up again when the view is recreated.
     */
    private final void observeData() {
        this.getViewModel().getFilesDeleted().observe(this.getViewLifecycleOwner(), new BrowserScreenObserver(this));
        this.getViewModel().getLoading().observe(this.getViewLifecycleOwner(), new CloudScreenObserver(this));
        this.getViewModel().getEmpty().observe(this.getViewLifecycleOwner(), new FragmentObserver(this));
    }

    /**
     * setupRecyclerView installs a fresh, empty adapter, and then updateUi asks the view model to
     * refresh its data.
     */
    private final void onGridClicked() {
        this.setupRecyclerView(true);
        this.updateUi(true);
    }

    private final void onLinearClicked() {
        this.setupRecyclerView(false);
        this.updateUi(false);
    }

    /**
     * Replaces both the adapter and the layout manager on every call. Each row's more button
     * reaches onMoreClicked through MoreClickedRef.
     */
    private final void setupRecyclerView(boolean isGridLayout) {
        // Create the layout manager
        RecyclerView.LayoutManager layoutManager = createLayoutManager(isGridLayout);

        // Initialize the adapter
        this.adapter = new PdfDeletedAdapter(isGridLayout, new MoreClickedRef(this));

        // Set padding based on layout type
        int padding = 0;
        // Grid mode gets 8dp of horizontal padding. List mode resets it to 0, and the existing top
        // and bottom padding are kept in both cases.
        if (isGridLayout) {
            Context context = requireContext();

            padding = AppUtilsKt.dpToPx(context, 8.0f);
        }

        // Set the adapter and layout manager to the RecyclerView
        RecyclerView rvFiles = getBinding().rvFiles;

        rvFiles.setAdapter(adapter);
        rvFiles.setLayoutManager(layoutManager);

        // Apply padding to the RecyclerView
        rvFiles.setPadding(padding, rvFiles.getPaddingTop(), padding,
                rvFiles.getPaddingBottom());

        // Optimize performance
        rvFiles.setHasFixedSize(true);
    }


    /**
     * Pops this screen off the navigation back stack.
     */
    public void onBackPressed() {
        FragmentKt.findNavController(this).popBackStack();
    }

    /**
     * Compares the clicked id with each button in turn. A null view or an unmatched id falls
     * through and does nothing.
     */
    public void onClick(View v) {
        Integer viewId = v == null ? null : v.getId();

        int gridButtonId = getBinding().viewTypeGridBtn.getId();

        if (viewId != null && viewId == gridButtonId) {
            this.onGridClicked();
        } else {
            int listButtonId = getBinding().viewTypeListBtn.getId();
            if (viewId != null && viewId == listButtonId) {
                this.onLinearClicked();
            } else {
                int backButtonId = getBinding().backBtn.getId();
                if (viewId != null && viewId == backButtonId) {
                    this.onBackPressed();
                    return;
                }
            }
        }
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without a parent container. The binding must be set before getBinding is used
        // on the next line.
        this._binding = FragmentPdfDeletedBinding.inflate(inflater);

        View root = this.getBinding().getRoot();
        return root;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        // getBinding fails from here until the next onCreateView.
        this._binding = null;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so the adapter and binding are ready before any observer is
        // registered in observeData.
        this.initView();
        this.observeData();
    }

    /**
     * Static entry point that takes the fragment explicitly. A list that arrives before
     * setupRecyclerView has created an adapter is dropped.
     */
    public static void submitFiles(TrashFragment fragment, List files) {

        PdfDeletedAdapter adapter = fragment.adapter;


        if (adapter != null) {
            // Submit the list if the adapter is not null
            adapter.submitList(files);
        }
    }

    /**
     * Shows or hides the empty-state text according to isEmpty. It reads the binding, so it may
     * only run while the view exists.
     */
    public static void setEmptyVisible(TrashFragment fragment, Boolean isEmpty) {
        AppCompatTextView emptyTextView = fragment.getBinding().empty;
        WindowInsetsBindings.setVisibleIf(emptyTextView, isEmpty);
    }

    /**
     * Shows or hides the progress bar according to isLoading, under the same binding constraint as
     * setEmptyVisible.
     */
    public static void setLoadingVisible(TrashFragment fragment, Boolean isLoading) {
        ProgressBar progressBar = fragment.getBinding().progressBar;
        WindowInsetsBindings.setVisibleIf(progressBar, isLoading);
    }

    // Deletes the item once the user confirms
    final class DeleteAction extends Lambda implements Function0 {
        private final TrashItem item;

        DeleteAction(TrashItem item) {
            super(0);
            this.item = item;
        }

        @Override
        public Object invoke() {
            // Deletion is handed to the view model, and nothing here edits the adapter's list
            // directly.
            getViewModel().delete(item);
            return Unit.INSTANCE;
        }
    }

    // Restores the item once the user confirms
    final class RestoreAction extends Lambda implements Function0 {
        private final TrashItem item;

        RestoreAction(TrashItem item) {
            super(0);
            this.item = item;
        }

        @Override
        public Object invoke() {

            // Launched in the fragment's lifecycle scope, so the restore coroutine is cancelled if
            // the fragment is destroyed before it finishes.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(TrashFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2) (scope, continuation) -> RestoreFileCoroutineKt.restoreFile(TrashFragment.this, item, (kotlin.coroutines.Continuation) continuation));

            return Unit.INSTANCE;
        }
    }

    /**
     * Refreshes data, flips the binding's grid flag and saves the choice under deleted_list_grid.
     */
    private void updateUi(boolean isGrid) {

        this.getViewModel().refreshData();
        getBinding().setIsGrid(isGrid);

        String key = "deleted_list_grid";

        SharedPreferences preferences = AppPreferences.sharedPreferences;
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit().putBoolean(key, isGrid).apply();

    }



}
