/*
 * Shows the PDF tag list in a RecyclerView, either as a list or as a grid whose column count comes
 * from the screen width. onViewCreated builds the adapter and layout first, then observes loading,
 * tag list and empty flag from a fragment-scoped PdfTagViewModel, plus a layout-mode flag from an
 * activity-scoped HomeViewModel. A mode change rebuilds adapter and layout and requests fresh
 * data. Item taps open the file, and the more button navigates with the file path. Binding and
 * adapter exist only between onCreateView and onDestroyView.
 */
package com.example.pdf.viewer.screen.home.tag;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.FragmentPdfTagBinding;
import com.example.pdf.viewer.screen.BaseFragment;
import com.example.pdf.viewer.screen.home.HomeViewModel;
import com.example.pdf.viewer.screen.home.HomeViewModelFactory;
import com.example.pdf.viewer.screen.home.tag.adapter.PdfTagAdapter;
import com.spdfreader.pdfviewer.R;

import navigation.MoreFileDirections;

import app.binding.AppUtilsKt;
import app.binding.WindowInsetsBindings;

import app.pdf.view.FileOpener;

import app.dialog.InputDialogHelper;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PdfTagFragment extends BaseFragment {

  /**
   * Set in onCreateView and cleared in onDestroyView; read only through getBinding.
   */
  private FragmentPdfTagBinding _binding;

  /**
   * Replaced on every initRecyclerView call and nulled with the view, so readers check for null.
   */
  private PdfTagAdapter adapter;

  private final Lazy viewModelLazy;

  /**
   * Resolved on first use from the activity's store, so it needs an attached activity.
   */
  private final Lazy homeViewModelLazy;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    _binding = FragmentPdfTagBinding.inflate(inflater, container, false);
    View view = this.getBinding().getRoot();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.adapter = null;
    // Dropping these references stops the fragment from holding a destroyed view hierarchy;
    // getBinding throws after this.
    _binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter must exist before the observers start, since tag lists go straight to it.
    this.initRecyclerView(InputDialogHelper.isLinearMode());
    this.observeData();
  }

  private final FragmentPdfTagBinding getBinding() {
    FragmentPdfTagBinding binding = this._binding;
    // Throws when called outside the view's lifetime instead of returning null.
    Intrinsics.checkNotNull(binding);
    return binding;
  }

  private final PdfTagViewModel getViewModel() {
    return (PdfTagViewModel)this.viewModelLazy.getValue();
  }

  private final HomeViewModel getHomeViewModel() {
    return (HomeViewModel)this.homeViewModelLazy.getValue();
  }

  private final void initRecyclerView(boolean linear) {
    // Both handlers are bound to this fragment, so taps reach onItemClicked and onMoreClicked with
    // the item's path.
    this.adapter = new PdfTagAdapter(linear, new ItemClickHandler(this), new MoreClickHandler(this));

    int pad;
    if (linear) {
      pad = 0;
    } else {
      Context ctx = this.requireContext();
      pad = AppUtilsKt.dpToPx(ctx, 8f);
    }

    RecyclerView rvTag = this.getBinding().rvTag;
    rvTag.setAdapter(this.adapter);
    rvTag.setLayoutManager(this.createLayoutManager(linear));
    // Grid mode gets 8dp side padding and list mode none; setting it on every call undoes the
    // previous mode's padding.
    rvTag.setPadding(pad, 0, pad, 0);
  }

  private final RecyclerView.LayoutManager createLayoutManager(boolean linear) {
    RecyclerView.LayoutManager manager;
    if (linear) {
      manager = new LinearLayoutManager(this.requireContext());
    } else {
      float screenWidthPx = (float) this.getResources().getDisplayMetrics().widthPixels;
      Context ctx = this.requireContext();
      float paddingPx = AppUtilsKt.dpToPx(ctx, 16f);
      float itemWidthPx = this.getResources().getDimension(R.dimen.grid_item_width);
      // Example: on a 1080px screen, if 16dp comes to 48px, 1032px remain; with 300px items that
      // gives 3 columns.
      float availableWidth = screenWidthPx - paddingPx;
      int columnCount = this.calColumns(availableWidth, itemWidthPx);

      final int columns = columnCount;
      GridLayoutManager gridLayoutManager = new GridLayoutManager(this.requireContext(), columns);
      gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          // Reads the fragment's current adapter field, so after a rebuild the lookup follows the
          // new adapter.
          PdfTagAdapter adapterLocal = adapter;
          // Items of view type 0 take the whole row
          if (adapterLocal != null && adapterLocal.getItemViewType(position) == 0) {
            return columns;
          }
          return 1;
        }
      });
      manager = gridLayoutManager;
    }

    return manager;
  }

  private final int calColumns(float screenWidthPx, float itemWidthPx) {
    // The cast truncates toward zero: 1032 / 300 = 3.44 becomes 3, and an item wider than the
    // available width yields 0.
    return (int)(screenWidthPx / itemWidthPx);
  }

  private final void observeData() {
    // Observers are tied to the view lifecycle, so they stop with the view and a recreated view
    // registers fresh ones.
    this.getViewModel().getLoading().observe(this.getViewLifecycleOwner(), loading -> onLoadingChanged(this, loading));

    this.getViewModel().getPdfTag().observe(this.getViewLifecycleOwner(), tags -> onPdfTagsChanged(this, tags));
    this.getViewModel().getEmpty().observe(this.getViewLifecycleOwner(), empty -> onEmptyChanged(this, empty));
    // LiveData hands its latest value to a new observer, so onLinearChanged can run right after
    // onViewCreated's own setup.
    this.getHomeViewModel().isLinear().observe(this.getViewLifecycleOwner(), isLinear -> onLinearChanged(this, isLinear));
  }

  public static final void onLoadingChanged(PdfTagFragment fragment, Boolean it) {
    ProgressBar progressBar = fragment.getBinding().progressBar;
    WindowInsetsBindings.setVisibleIf(progressBar, it);
  }

  public static final void onPdfTagsChanged(PdfTagFragment fragment, List it) {
    PdfTagAdapter adapterSafe = fragment.adapter;
    // Skips the list when no adapter is set.
    if (adapterSafe != null) {
      adapterSafe.submitList(it);
    }
  }

  public static final void onEmptyChanged(PdfTagFragment fragment, Boolean it) {
    AppCompatTextView emptyView = fragment.getBinding().empty;
    WindowInsetsBindings.setVisibleIf(emptyView, it);
  }

  public static final void onLinearChanged(PdfTagFragment fragment, Boolean it) {
    // This installs a new, empty adapter, so the data is requested again to fill it.
    fragment.initRecyclerView(it);
    fragment.getViewModel().refreshData();
  }

  final void onItemClicked(String path) {
    FragmentActivity activityRef = this.requireActivity();
    FileOpener.openFile(activityRef, path, 0, 2);
  }

  final void onMoreClicked(String path) {
    // The file path travels as the navigation argument, run on this fragment's NavController.
    MoreFileDirections action = new MoreFileDirections(path);
    NavController navController = FragmentKt.findNavController(this);
    AppUtilsKt.navigateSafeWith(navController, action);
  }

  public PdfTagFragment() {

    // 1) Create the ViewModel lazily using PdfTagViewModelFactory
    final class PdfTagViewModelFactoryProvider extends Lambda implements Function0 {

      @Override
      public Object invoke() {
        // Runs when the lazy is first resolved, passing this fragment's getApplication() result to
        // the factory.
        return new PdfTagViewModelFactory(getApplication());
      }

      PdfTagViewModelFactoryProvider() {
        super(0);
      }
    }

    PdfTagViewModelFactoryProvider viewModelFactoryProvider = new PdfTagViewModelFactoryProvider();

    // 2) Use the fragment itself as the ViewModelStoreOwner
    FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
    // The store comes from FragmentOwnerProvider through ViewModelStoreProvider, so this view
    // model lives with the fragment, not the activity.
    this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PdfTagViewModel.class), new ViewModelStoreProvider(ownerProvider), viewModelFactoryProvider);

    final class HomeViewModelFactoryProvider extends Lambda implements Function0 {

      @Override
      public Object invoke() {
        return new HomeViewModelFactory(getApplication());
      }

      HomeViewModelFactoryProvider() {
        super(0);
      }
    }

    HomeViewModelFactoryProvider homeViewModelFactoryProvider = new HomeViewModelFactoryProvider();

    // HomeViewModel is shared through the activity's ViewModelStore
    ActivityViewModelStoreProvider activityStoreProvider = new ActivityViewModelStoreProvider(this);
    this.homeViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), activityStoreProvider, homeViewModelFactoryProvider);
  }
}
