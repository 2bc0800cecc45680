/*
 * Lists the device's PDF files in a RecyclerView that switches between a list and a grid, with a
 * sort menu, a file count, an empty message and a storage-manager permission prompt. HomeViewModel
 * lives in the activity's ViewModelStore and is shared, while AllFileViewModel lives in this
 * fragment's own store and is built from it. onViewCreated checks the permission, sets up the
 * views and the adapter, then attaches LiveData observers that drive every later UI change. The
 * binding exists only between onCreateView and onDestroyView. Adapter clicks come back through
 * callback objects to open a file or to navigate with its path.
 */
package com.example.pdf.viewer.screen.home.device;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.FragmentAllFileBinding;
import com.example.pdf.viewer.screen.BaseFragment;
import com.example.pdf.viewer.screen.home.HomeViewModel;
import com.example.pdf.viewer.screen.home.HomeViewModelFactory;
import com.example.pdf.viewer.screen.home.device.adapter.AllFileAdapter;
import com.example.pdf.viewer.screen.home.device.adapter.SortOrder;
import com.example.permissions.helper.PermissionType;

import app.dialog2.ExplainStorageManagerDialog;
import app.binding.WindowInsetsBindings;
import app.util.AppUtilsKt;
import model.FileHandle;
import navigation.MoreFileDirections;
import allfiles.AllFileChangeObserver;
import allfiles.AllFileListObserver;
import app.pdf.view.FileOpener;
import permission.PermissionUtils;
import app.navigation2.ListPopupMenu;
import permission.PermissionRequests;
import app.dialog.InputDialogHelper;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AllFileFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Resolved lazily from the activity's ViewModelStore, so other fragments of the same activity
     * get the same instance; the first access needs the fragment to be attached.
     */
    private final Lazy homeViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new FragmentViewModelStoreProducer(this), new Function0() {
        @Override
        public final Object invoke() {
            return new HomeViewModelFactory(AllFileFragment.this.getApplication());
        }
    });
    /**
     * Scoped to this fragment's own store; the factory reads getHomeViewModel, so resolving this
     * view model resolves the shared HomeViewModel first.
     */
    private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AllFileViewModel.class), new ViewModelStoreProducer(new FragmentOwnerProducer(this)), new Function0() {
        @Override
        public final Object invoke() {
            return new AllFileViewModelFactory(AllFileFragment.this.getHomeViewModel());
        }
    });
    /**
     * Set in onCreateView and cleared in onDestroyView; read it only through getBinding.
     */
    private FragmentAllFileBinding _binding;
    /**
     * Rebuilt by every setupRecyclerView call because the grid flag is fixed at construction;
     * while it is null, submitted lists are dropped.
     */
    private AllFileAdapter adapter;
    // Scrolls back to the top when the list gets reordered.
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            // Insertions, removals and content changes don't reach this override, so they keep the
            // current scroll position.
            AllFileFragment.this.getBinding().rvFiles.scrollToPosition(0);
        }
    };

    /**
     * The cast truncates toward zero, e.g. 1032f / 320f = 3.225 gives 3 columns, and the leftover
     * width is not used.
     */
    private final int calColumns(float screenWidth, float itemWidth) {
        return (int) (screenWidth / itemWidth);
    }

    /**
     * checkNotNull throws a NullPointerException when this is called before onCreateView or after
     * onDestroyView, for example from a callback that arrives late.
     */
    private final FragmentAllFileBinding getBinding() {
        FragmentAllFileBinding fragmentAllFileBinding = this._binding;
        Intrinsics.checkNotNull(fragmentAllFileBinding);
        return fragmentAllFileBinding;
    }

    private final HomeViewModel getHomeViewModel() {
        return (HomeViewModel) this.homeViewModelDelegate.getValue();
    }

    private final AllFileViewModel getViewModel() {
        return (AllFileViewModel) this.viewModelDelegate.getValue();
    }

    private final void grantStoragePermission() {
        // The app name is passed as the format argument of the explanation text.
        String dialogText = requireContext().getString(com.spdfreader.pdfviewer.R.string.s_need_storage_manager_permission_to_find_document_in_local_storage, requireContext().getString(com.spdfreader.pdfviewer.R.string.app_name));
        Intrinsics.checkNotNullExpressionValue(dialogText, "requireContext().getStri…tring.app_name)\n        )");
        PermissionType permissionType = PermissionType.STORAGE_MANAGER;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ExplainStorageManagerDialog dialog = new ExplainStorageManagerDialog(requireContext, dialogText);
        // The dialog is passed along with the request, and the callback given here runs
        // onStoragePermissionGranted.
        PermissionRequests.requestPermission(this, permissionType, dialog, () -> onStoragePermissionGranted(this));
    }

    /**
     * Hides the permission text and button when the permission is already held; click listeners
     * are wired in both cases.
     */
    private final void initView(boolean hasPerm) {
        AppCompatTextView appCompatTextView = getBinding().needPermissionTxt;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.needPermissionTxt");
        WindowInsetsBindings.setGoneIf(appCompatTextView, hasPerm);
        AppCompatTextView appCompatTextView2 = getBinding().grantPermissionBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.grantPermissionBtn");
        WindowInsetsBindings.setGoneIf(appCompatTextView2, hasPerm);
        setClickListener();
    }

    private final void observeData() {
        // Every observer is bound to the view lifecycle, so none of them runs after onDestroyView
        // has cleared the binding.
        getViewModel().getPdfFiles().observe(getViewLifecycleOwner(), new AllFileListObserver(this, 0));
        getViewModel().getSort().observe(getViewLifecycleOwner(), new AllFileChangeObserver(this, 0));
        getViewModel().getEmpty().observe(getViewLifecycleOwner(), empty -> onEmptyChanged(this, empty));
        getViewModel().getLoading().observe(getViewLifecycleOwner(), loading -> onLoadingChanged(this, loading));
        getViewModel().getTotalFiles().observe(getViewLifecycleOwner(), new AllFileListObserver(this, 1));
        // isLinear belongs to the shared HomeViewModel, so a layout change made by any fragment
        // sharing it reaches this screen.
        getHomeViewModel().isLinear().observe(getViewLifecycleOwner(), new AllFileChangeObserver(this, 1));
    }

    private final void onSortClicked() {
        FragmentActivity lifecycleOwner = requireActivity();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "requireActivity()");
        View view = getBinding().sortBtn;
        Intrinsics.checkNotNullExpressionValue(view, "binding.sortBtn");
        // The popup's callback forwards the chosen SortOrder to AllFileViewModel.changeSort; the
        // button label changes later through the getSort observer, not here.
        SortChangeCallback callBack = new SortChangeCallback(getViewModel());
        PopupWindow popupWindow = new ListPopupMenu(lifecycleOwner, callBack);
        popupWindow.showAsDropDown(view);
    }

    final void onMoreClicked(FileHandle file) {
        // The adapter hands over a FileHandle; the destination receives only its absolute path.
        String pdfPath = AppUtilsKt.getFileAbsolutePath(file);
        MoreFileDirections directions = new MoreFileDirections(pdfPath);
        app.binding.AppUtilsKt.navigateSafeWith(FragmentKt.findNavController(this), directions);
    }

    final void onItemClicked(String it) {
        FragmentActivity lifecycleOwner = requireActivity();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "requireActivity()");
        // The adapter supplies the clicked file's path, which is opened in the host activity.
        FileOpener.openFile(lifecycleOwner, it, 0, 2);
    }

    private final void setClickListener() {
        // Both buttons share this fragment as their listener, and onClick tells them apart by view
        // id.
        getBinding().sortBtn.setOnClickListener(this);
        getBinding().grantPermissionBtn.setOnClickListener(this);
    }

    /**
     * Maps by ordinal, so the SortOrder constants must stay in name, date, size order. A fourth
     * constant throws NoWhenBranchMatchedException.
     */
    private final void setSortText(SortOrder sort) {
        int i;
        switch (sort.ordinal()) {
            case 0:
                i = com.spdfreader.pdfviewer.R.string.sort_by_name;
                break;
            case 1:
                i = com.spdfreader.pdfviewer.R.string.sort_by_date;
                break;
            case 2:
                i = com.spdfreader.pdfviewer.R.string.sort_by_size;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String str = getString(i);
        Intrinsics.checkNotNullExpressionValue(str, "when (sort) {\n          …g.sort_by_size)\n        }");
        getBinding().sortBtn.setText(str);
    }

    private final void setupRecyclerView(boolean isGridMode) {
        // Despite its name, this holds the horizontal padding: 8dp per side in grid mode and 0 in
        // list mode.
        int itemsPerRow;
        RecyclerView.LayoutManager layoutManager = createLayoutManager(isGridMode);
        if (isGridMode) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            itemsPerRow = app.binding.AppUtilsKt.dpToPx(requireContext, 8.0f);
        } else {
            itemsPerRow = 0;
        }
        // Detaches the observer from the outgoing adapter before it is replaced, so only the
        // current adapter reports moves.
        unregisterAdapterDataObserver();
        AllFileAdapter allFileAdapter = new AllFileAdapter(isGridMode, new MoreClickCallback(this), new ItemClickCallback(this));
        this.adapter = allFileAdapter;
        allFileAdapter.registerAdapterDataObserver(this.adapterDataObserver);
        RecyclerView $this$setupRecyclerView = getBinding().rvFiles;
        $this$setupRecyclerView.setHasFixedSize(true);
        // Only the left and right padding change; top and bottom keep their current values.
        $this$setupRecyclerView.setPadding(itemsPerRow, $this$setupRecyclerView.getPaddingTop(), itemsPerRow, $this$setupRecyclerView.getPaddingBottom());
        $this$setupRecyclerView.setAdapter(this.adapter);
        // The layout manager is created before the adapter is replaced but attached after it.
        $this$setupRecyclerView.setLayoutManager(layoutManager);
    }

    private final void unregisterAdapterDataObserver() {
        // RecyclerView.Adapter rejects unregistering an observer that is not registered with an
        // IllegalStateException. That happens when onDestroyView has already detached it and the
        // view is rebuilt; the exception is printed and ignored.
        try {
            AllFileAdapter allFileAdapter = this.adapter;
            if (allFileAdapter != null) {
                allFileAdapter.unregisterAdapterDataObserver(this.adapterDataObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter is the AllFileViewModel empty flag (see onEmptyChanged), while the permission
     * is read again on each call. Granted and empty: the empty text shows and the count and sort
     * button hide. Granted with files: the reverse. Not granted: all three hide and the prompt
     * shows.
     */
    private final void updateView(boolean hasPermission) {
        boolean hasPerm = PermissionUtils.from(requireActivity(), PermissionType.STORAGE_MANAGER, null, null).isGranted();
        AppCompatTextView appCompatTextView = getBinding().empty;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.empty");
        WindowInsetsBindings.setVisibleIf(appCompatTextView, hasPermission && hasPerm);
        AppCompatTextView appCompatTextView2 = getBinding().totalFile;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.totalFile");
        WindowInsetsBindings.setVisibleIf(appCompatTextView2, (hasPermission ^ true) && hasPerm);
        AppCompatTextView appCompatTextView3 = getBinding().sortBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.sortBtn");
        WindowInsetsBindings.setVisibleIf(appCompatTextView3, (hasPermission ^ true) && hasPerm);
        AppCompatTextView appCompatTextView4 = getBinding().grantPermissionBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "binding.grantPermissionBtn");
        WindowInsetsBindings.setGoneIf(appCompatTextView4, hasPerm);
        AppCompatTextView needPermissionTxt = getBinding().needPermissionTxt;
        Intrinsics.checkNotNullExpressionValue(needPermissionTxt, "binding.needPermissionTxt");
        WindowInsetsBindings.setGoneIf(needPermissionTxt, hasPerm);
    }

    /**
     * Runs after the permission is granted: it starts loading and hides the prompt (8 is
     * View.GONE) without calling updateView.
     */
    private static final void grantStoragePermission$lambda$21(AllFileFragment allFileFragment) {
        allFileFragment.getHomeViewModel().loadAllPdfFiles();
        allFileFragment.getBinding().grantPermissionBtn.setVisibility(8);
        allFileFragment.getBinding().needPermissionTxt.setVisibility(8);
    }

    private final RecyclerView.LayoutManager createLayoutManager(boolean isGridMode) {
        if (!isGridMode) {
            Context requireContext = requireContext();
            return new LinearLayoutManager(requireContext);
        }
        Context requireContext2 = requireContext();
        // In grid mode the span count is derived from the full screen width in pixels.
        float availableWidth = getResources().getDisplayMetrics().widthPixels;
        Context requireContext3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
        // The 16dp subtracted matches the 8dp side padding set in setupRecyclerView. At density 3
        // on a 1080px screen, 1080 - 48 = 1032px is divided by the grid item width.
        int spanCount = calColumns(availableWidth - app.binding.AppUtilsKt.dpToPx(requireContext3, 16.0f), getResources().getDimension(com.spdfreader.pdfviewer.R.dimen.grid_item_width));
        return new GridLayoutManager(requireContext2, spanCount);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The permission is checked once here; files are loaded only when it is held.
        boolean hasPerm = PermissionUtils.from(requireActivity(), PermissionType.STORAGE_MANAGER, null, null).isGranted();
        if (hasPerm) {
            getHomeViewModel().loadAllPdfFiles();
        }
        initView(hasPerm);
        // The adapter is created before observeData, so list values arriving from the observers
        // have somewhere to go.
        setupRecyclerView(true ^ InputDialogHelper.isLinearMode());
        observeData();
    }

    private static final void observeData$lambda$2(AllFileFragment allFileFragment, List it) {
        ListAdapter listAdapter = allFileFragment.adapter;
        if (listAdapter != null) {
            // ListAdapter diffs the new list against the old one; a reorder found by that diff
            // reaches adapterDataObserver and scrolls to the top.
            listAdapter.submitList(it);
        }
    }

    private static final void observeData$lambda$3(AllFileFragment allFileFragment, SortOrder it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        allFileFragment.setSortText(it);
    }

    private static final void observeData$lambda$6(AllFileFragment allFileFragment, Boolean it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        allFileFragment.updateView(it.booleanValue());
    }

    private static final void observeData$lambda$7(AllFileFragment allFileFragment, Boolean it) {
        ProgressBar progressBar = allFileFragment.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        WindowInsetsBindings.setVisibleIf(progressBar, it.booleanValue());
    }

    private static final void observeData$lambda$9(AllFileFragment allFileFragment, Integer it) {
        AppCompatTextView appCompatTextView = allFileFragment.getBinding().totalFile;
        String totalFileUnit = allFileFragment.getString(com.spdfreader.pdfviewer.R.string.total_file_format);
        Intrinsics.checkNotNullExpressionValue(totalFileUnit, "getString(R.string.total_file_format)");
        Object[] objArr = new Object[2];
        objArr[0] = it;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // A count of 0 or 1 takes the singular word and 2 or more the plural; the format receives
        // the count first and the word second.
        objArr[1] = allFileFragment.getString(it.intValue() > 1 ? com.spdfreader.pdfviewer.R.string.files_lower_case : com.spdfreader.pdfviewer.R.string.file_lower_case);
        String formatStr = String.format(totalFileUnit, Arrays.copyOf(objArr, 2));
        Intrinsics.checkNotNullExpressionValue(formatStr, "format(format, *args)");
        appCompatTextView.setText(formatStr);
    }

    private static final void observeData$lambda$10(AllFileFragment allFileFragment, Boolean it) {
        // true means linear, so grid mode is its negation. The rebuilt adapter starts with no
        // items, and refreshAllFiles is then requested from HomeViewModel.
        allFileFragment.setupRecyclerView(!it.booleanValue());
        allFileFragment.getHomeViewModel().refreshAllFiles();
    }

    // Entry points for the observers and the permission callback.
    public static void onEmptyChanged(AllFileFragment fragment, Boolean empty) {
        observeData$lambda$6(fragment, empty);
    }

    public static void onTotalFilesChanged(AllFileFragment fragment, Integer totalFiles) {
        observeData$lambda$9(fragment, totalFiles);
    }

    public static void onLinearChanged(AllFileFragment fragment, Boolean linear) {
        observeData$lambda$10(fragment, linear);
    }

    public static void onLoadingChanged(AllFileFragment fragment, Boolean loading) {
        observeData$lambda$7(fragment, loading);
    }

    public static void onSortChanged(AllFileFragment fragment, SortOrder sort) {
        observeData$lambda$3(fragment, sort);
    }

    public static void onStoragePermissionGranted(AllFileFragment fragment) {
        grantStoragePermission$lambda$21(fragment);
    }

    public static void onPdfFilesChanged(AllFileFragment fragment, List files) {
        observeData$lambda$2(fragment, files);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this._binding = FragmentAllFileBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is detached and the adapter cleared while the binding still exists; the
        // binding is nulled last, after which getBinding fails.
        unregisterAdapterDataObserver();
        getBinding().rvFiles.setAdapter(null);
        this._binding = null;
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches neither button, so nothing happens.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        int id = getBinding().sortBtn.getId();
        if (valueOf != null && valueOf.intValue() == id) {
            onSortClicked();
        } else {
            int id2 = getBinding().grantPermissionBtn.getId();
            if (valueOf != null && valueOf.intValue() == id2) {
                grantStoragePermission();
            }
        }
    }
}
