/*
 * Shows the files of one local folder as a list or grid, and lets the user go up a folder, search,
 * sort and switch layout. LocalBrowserViewModelFactory builds the view model lazily from the
 * repository and the navigation path argument, and it is scoped to this fragment. onViewCreated
 * first registers LiveData observers, then sets labels, click handlers, the RecyclerView and the
 * banner ad. The observers push loading, empty, file-list, root-folder and path values into the
 * binding and the adapter, and every helper reaches views through getBinding.
 */
package com.example.pdf.viewer.screen.local.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppUtilsKt;
import app.callback.FragmentObserver;
import kotlin.LazyKt;
import app.pdf.view.FileOpener;
import app.dialog.InputDialogHelper;
import app.local.listeners.LocalBrowserObserver;
import app.observer.BrowserScreenObserver;
import app.observer.CloudScreenObserver;
import app.print.AppPreferences;

import ads.AdHelper;
import ads.AdUnitIds;
import ads.ViewPaddingUpdater;

import com.example.pdf.ads.ui.BottomBannerView;
import com.example.pdf.viewer.databinding.FragmentLocalBrowserBinding;
import com.example.pdf.viewer.screen.BaseFragment;
import com.example.pdf.viewer.screen.local.browser.adapter.HorizontalSpaceItemDecoration;
import com.example.pdf.viewer.screen.local.browser.adapter.LocalBrowserAdapter;
import com.spdfreader.pdfviewer.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.util.List;

import ui.sort.local.LocalSortPopup;

public final class LocalBrowserFragment extends BaseFragment implements View.OnClickListener {

  // Entry points used by the LiveData observer classes.
  public static void onRootFolderChanged(LocalBrowserFragment viewOwner, Boolean value) {
    applyRootFolder(viewOwner, value);
  }

  public static void onFilesChanged(LocalBrowserFragment viewOwner, List value) {
    applyFiles(viewOwner, value);
  }

  public static void onPathChanged(LocalBrowserFragment viewOwner, String value) {
    applyPath(viewOwner, value);
  }

  public static void onEmptyChanged(LocalBrowserFragment viewOwner, Boolean isEmpty) {
    applyEmpty(viewOwner, isEmpty);
  }

  public static void onProgressChanged(LocalBrowserFragment viewOwner, Boolean isLoading) {
    applyProgress(viewOwner, isLoading);
  }


  /**
   * Parses LocalBrowserFragmentArgs from the argument Bundle on the first getArgs() call; with no
   * arguments set, that read throws.
   */
  private final NavArgsLazy argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(LocalBrowserFragmentArgs.class),
      new LocalBrowserFragment$ArgumentsProvider(this));

  /**
   * Set up in the constructor, but the view model is only made on the first getViewModel() call,
   * and only then does the factory read getLocalRepository() and the path argument.
   */
  private final Lazy viewModelLazy;

  private FragmentLocalBrowserBinding _binding;

  private LocalBrowserAdapter adapterBrowser;

  /**
   * One shared decoration whose 8 dp spacing is converted to pixels on first use; because of
   * requireContext(), that first use must happen while the fragment is attached.
   */
  private final Lazy horizontalSpaceItemDecorationLazy = LazyKt.lazy(new Function0() {
    @Override
    public Object invoke() {
      Context context = LocalBrowserFragment.this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      int spacing = AppUtilsKt.dpToPx(context, 8.0F);
      return new HorizontalSpaceItemDecoration(spacing);
    }
  });

  public LocalBrowserFragment() {
    // Called when the view model has to be built. It reads the repository and the path argument at
    // that moment, not at construction.
    Function0 factoryProducer = new Function0() {
      @Override
      public Object invoke() {
        return new LocalBrowserViewModelFactory(LocalBrowserFragment.this.getLocalRepository(),
            LocalBrowserFragment.this.getArgs().getPath());
      }
    };
    LocalBrowserFragment$FragmentProvider ownerProducer = new LocalBrowserFragment$FragmentProvider(this);
    viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(LocalBrowserViewModel.class),
        new LocalBrowserFragment$ViewModelStoreProvider(ownerProducer), factoryProducer);
  }

  private final LocalBrowserFragmentArgs getArgs() {
    return (LocalBrowserFragmentArgs) argsLazy.getValue();
  }

  /**
   * Throws NullPointerException before onCreateView or after onDestroyView, so only code running
   * while the view exists may call it.
   */
  private final FragmentLocalBrowserBinding getBinding() {
    FragmentLocalBrowserBinding binding = _binding;
    Intrinsics.checkNotNull(binding);
    return binding;
  }

  private final RecyclerView.ItemDecoration getHorizontalSpaceItemDecoration() {
    return (RecyclerView.ItemDecoration) horizontalSpaceItemDecorationLazy.getValue();
  }

  private final LocalBrowserViewModel getViewModel() {
    return (LocalBrowserViewModel) viewModelLazy.getValue();
  }

  /**
   * Returns early when the requested mode equals InputDialogHelper.isGridMode(). Otherwise it
   * stores the mode under the "grid" preference key, rebuilds the RecyclerView with a new layout
   * manager and adapter, and updates the binding's grid flag.
   */
  private final void changeListStyle(boolean isGrid) {
    if (isGrid == InputDialogHelper.isGridMode()) {
      return;
    }
    SharedPreferences preferences = AppPreferences.sharedPreferences;
    // An unset preference store raises Kotlin's uninitialized-property exception; the throw after
    // it is never reached.
    if (preferences == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
      throw null;
    }
    preferences.edit().putBoolean("grid", isGrid).apply();
    initRecyclerView();
    getBinding().setIsGrid(isGrid);
  }

  private final void initClick() {
    FragmentLocalBrowserBinding binding = this.getBinding();
    AppUtilsKt.setClickListeners(this, binding.backBtn, binding.searchBtn, binding.sortByBtn, binding.viewTypeGridBtn, binding.viewTypeListBtn);
  }

  /**
   * Runs from both onViewCreated and changeListStyle. The single shared decoration is therefore
   * removed before it is added, so it never ends up applied twice.
   */
  private final void initRecyclerView() {
    RecyclerView rvFiles = this.getBinding().rvFiles;
    rvFiles.removeItemDecoration(this.getHorizontalSpaceItemDecoration());
    rvFiles.addItemDecoration(this.getHorizontalSpaceItemDecoration());
    LinearLayoutManager linearLayoutManager;
    // Grid mode uses a GridLayoutManager whose column count comes from AppUtilsKt.getSpanCount,
    // given the context and the grid_item_width dimension in pixels. List mode uses a vertical
    // LinearLayoutManager.
    if (InputDialogHelper.isGridMode()) {
      Context context = this.requireContext();
      Context spanContext = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(spanContext, "requireContext()");
      int spanCount = AppUtilsKt.getSpanCount(spanContext, rvFiles.getResources().getDimension(R.dimen.grid_item_width));
      linearLayoutManager = new GridLayoutManager(context, spanCount);
    } else {
      Context context = this.requireContext();
      linearLayoutManager = new LinearLayoutManager(context);
    }

    rvFiles.setLayoutManager(linearLayoutManager);
    boolean isGrid = InputDialogHelper.isGridMode();
    LocalBrowserViewModel viewModel = this.getViewModel();
    Function1 onFileClick = new Function1() {
      @Override
      public Object invoke(Object value) {
        File file = (File) value;
        Intrinsics.checkNotNullParameter(file, "it");
        LocalBrowserFragment.this.openFile(file);
        return Unit.INSTANCE;
      }
    };
    // A new adapter is made on every call, so it carries the current grid flag; file clicks go to
    // openFile.
    this.adapterBrowser = new LocalBrowserAdapter(isGrid, viewModel, onFileClick);
    rvFiles.setAdapter(this.adapterBrowser);
    RecyclerView.Adapter adapter = this.adapterBrowser;
    if (adapter != null) {
      // Each new adapter gets its own observer, which scrolls back to the top whenever a submitted
      // list inserts rows.
      adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
          LocalBrowserFragment.this.getBinding().rvFiles.scrollToPosition(0);
        }
      });
    }

    // The fresh adapter starts with no list, so the view model is asked to reload its data for it.
    this.getViewModel().reloadData();
  }

  private final void initView() {
    FragmentLocalBrowserBinding binding = this.getBinding();
    TextView sortByBtn;
    // Sets the sort label from the stored sort choice when the view is built; sort() keeps the
    // label in step afterwards.
    if (InputDialogHelper.isSortByName()) {
      sortByBtn = binding.sortByBtn;
      sortByBtn.setText(this.getString(R.string.sort_by_name));
    } else {
      sortByBtn = binding.sortByBtn;
      sortByBtn.setText(this.getString(R.string.sort_by_date));
    }

    binding.setIsGrid(InputDialogHelper.isGridMode());
  }

  private final void observerData() {
    LocalBrowserViewModel viewModel = this.getViewModel();
    // Every observer is tied to the view lifecycle, so it stops once the view is destroyed and the
    // binding it writes to is cleared.
    viewModel.isLoading().observe(this.getViewLifecycleOwner(), new LocalBrowserObserver(this, 0));
    viewModel.getEmpty().observe(this.getViewLifecycleOwner(), new BrowserScreenObserver(this));
    viewModel.getBrowserFiles().observe(this.getViewLifecycleOwner(), new CloudScreenObserver(this));
    viewModel.isRootFolder().observe(this.getViewLifecycleOwner(), new FragmentObserver(this));
    viewModel.getCurrentPath().observe(this.getViewLifecycleOwner(), new LocalBrowserObserver(this, 1));
  }

  private static final void applyProgress(LocalBrowserFragment viewOwner, Boolean value) {
    Intrinsics.checkNotNullParameter(viewOwner, "this$0");
    FragmentLocalBrowserBinding binding = viewOwner.getBinding();
    binding.setIsProgress(value);
  }

  private static final void applyEmpty(LocalBrowserFragment viewOwner, Boolean value) {
    Intrinsics.checkNotNullParameter(viewOwner, "this$0");
    FragmentLocalBrowserBinding binding = viewOwner.getBinding();
    binding.setIsEmpty(value);
  }

  /**
   * Skips the submit while no adapter exists yet.
   */
  private static final void applyFiles(LocalBrowserFragment viewOwner, List value) {
    Intrinsics.checkNotNullParameter(viewOwner, "this$0");
    ListAdapter adapter = viewOwner.adapterBrowser;
    if (adapter != null) {
      adapter.submitList(value);
    }

  }

  /**
   * At the root folder back press is disabled, so the back button pops the navigation stack
   * instead of going up a folder.
   */
  private static final void applyRootFolder(LocalBrowserFragment viewOwner, Boolean value) {
    Intrinsics.checkNotNullParameter(viewOwner, "this$0");
    viewOwner.setEnableBackPressed(!value);
  }

  private static final void applyPath(LocalBrowserFragment viewOwner, String value) {
    Intrinsics.checkNotNullParameter(viewOwner, "this$0");
    viewOwner.getBinding().titlePathTxt.setText(value);
  }

  /**
   * Loads the banner for the file-browser ad unit, then hands rvFiles to a ViewPaddingUpdater that
   * the banner calls whenever its size changes.
   */
  private final void intAd() {
    BottomBannerView bannerContainer = this.getBinding().bannerContainer;
    Intrinsics.checkNotNullExpressionValue(bannerContainer, "binding.bannerContainer");
    AdHelper.showBannerAd(bannerContainer, AdUnitIds.get("sample_pdf_banner_file_browser_ad_unit"));
    RecyclerView rvFiles = this.getBinding().rvFiles;
    Intrinsics.checkNotNullExpressionValue(rvFiles, "binding.rvFiles");
    bannerContainer = this.getBinding().bannerContainer;
    Intrinsics.checkNotNullExpressionValue(bannerContainer, "binding.bannerContainer");
    bannerContainer.setOnSizeChangeListener(new ViewPaddingUpdater(rvFiles));
  }

  private final void openFile(File file) {
    FragmentActivity activity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    String path = file.getPath();
    Intrinsics.checkNotNullExpressionValue(path, "file.path");
    FileOpener.openFile(activity, path, 0, 2);
  }

  /**
   * Anchors a LocalSortPopup under the sort button. Its callback receives true for sort by name or
   * false for sort by date, and passes the choice to sort().
   */
  private final void showSortDialog() {
    FragmentLocalBrowserBinding binding = this.getBinding();
    FragmentActivity activity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    AppCompatTextView sortByBtn = binding.sortByBtn;
    Intrinsics.checkNotNullExpressionValue(sortByBtn, "sortByBtn");
    Function1 callBack = new Function1() {
      @Override
      public Object invoke(Object value) {
        boolean sortByName = (Boolean) value;
        LocalBrowserFragment.this.sort(binding, sortByName);
        return Unit.INSTANCE;
      }
    };
    PopupWindow window = new LocalSortPopup(activity, callBack);
    window.showAsDropDown(sortByBtn);
  }

  /**
   * Applies the order in the view model and relabels the button; for example, false selects the
   * sort_by_date text.
   */
  private final void sort(FragmentLocalBrowserBinding binding, boolean sortByName) {
    this.getViewModel().sort(sortByName);
    binding.sortByBtn.setText(this.getString(sortByName ? R.string.sort_by_name : R.string.sort_by_date));
  }

  /**
   * Moves up one folder in the view model. onClick calls it only while back press is enabled, that
   * is, when not at the root.
   */
  @Override
  public void onBackPressed() {
    this.getViewModel().backFolder();
  }

  @Override
  public void onClick(View v) {
    // A null view gives a null id, which matches none of the buttons, so the click is ignored.
    Integer id = v == null ? null : v.getId();
    int viewId = this.getBinding().backBtn.getId();
    if (id != null && id == viewId) {
      // Inside a subfolder the back button goes up one folder; at the root it leaves the screen by
      // popping the navigation back stack.
      if (this.getEnableBackPressed()) {
        this.onBackPressed();
      } else {
        FragmentKt.findNavController(this).popBackStack();
      }
    } else {
      viewId = this.getBinding().searchBtn.getId();
      if (id != null && id == viewId) {
        AppUtilsKt.navigateSafe(FragmentKt.findNavController(this), R.id.action_localBrowserFragment_to_localSearchFragment);
      } else {
        viewId = this.getBinding().sortByBtn.getId();
        if (id != null && id == viewId) {
          this.showSortDialog();
        } else {
          viewId = this.getBinding().viewTypeGridBtn.getId();
          if (id != null && id == viewId) {
            // The grid and list buttons share changeListStyle, which ignores a press for the mode
            // already shown.
            this.changeListStyle(true);
          } else {
            viewId = this.getBinding().viewTypeListBtn.getId();
            if (id != null && id == viewId) {
              this.changeListStyle(false);
            }
          }
        }
      }
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    this._binding = FragmentLocalBrowserBinding.inflate(inflater);
    View root = this.getBinding().getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the binding so the fragment holds no views after they are destroyed; from here on
    // getBinding throws.
    this._binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Observers are registered before initRecyclerView creates the adapter; applyFiles copes by
    // skipping submits while the adapter is null.
    this.observerData();
    this.initView();
    this.initClick();
    this.initRecyclerView();
    this.intAd();
  }


}
