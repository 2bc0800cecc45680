/*
 * Shows a PDF's detail screen: a tabbed ViewPager of outline, bookmark and thumbnail pages, a
 * title, a loading bar and a bottom banner ad. The view model is created lazily by a factory that
 * reads the PDF id and password from the navigation arguments, and it is stored on this fragment.
 * Its LiveData drives the tab setup, loading state, title and closing on error. The banner height
 * is pushed to child fragments that implement BannerSizeListener when the banner resizes, when a
 * page is selected, and when a child attaches while this fragment is resumed.
 */
package com.example.pdf.viewer.screen.detail;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager.widget.ViewPager;

import ads.AdHelper;
import ads.AdUnitIds;

import app.banner.BannerSizeListener;

import app.binding.WindowInsetsBindings;

import com.example.pdf.ads.ui.BottomBannerView;
import com.example.pdf.viewer.activities.PdfViewActivity;
import com.example.pdf.viewer.databinding.FragmentDetailPdfBinding;
import com.example.pdf.viewer.screen.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.pdf.view.FileOpener;

import kotlin.Lazy;
import kotlin.Unit;

public final class DetailPdfFragment extends BaseFragment implements FragmentOnAttachListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the binding only between onCreateView and onDestroyView; all access goes through
     * getBinding.
     */
    private FragmentDetailPdfBinding _binding;
    private final NavArgsLazy argsLazy;
    private final Lazy viewModelLazy;
    /**
     * Kept so addBottomBanner can remove its previous page listener before adding a new one. That
     * method runs again on each configuration change.
     */
    private ViewPager.OnPageChangeListener bannerPageChangeListener;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public DetailPdfFragment() {
        // Arguments are parsed on first access to getArgs, not when the fragment is constructed.
        this.argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(DetailPdfFragmentArgs.class), new DetailPdfFragment$ArgumentsProvider(this));
        // Runs only when the view model is first requested, so the navigation arguments must be
        // readable by then.
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new DetailPdfViewModelFactory(DetailPdfFragment.this.getApplication(),
                        DetailPdfFragment.this.getArgs().getPdfId(), DetailPdfFragment.this.getArgs().getPassword());
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        DetailPdfFragment$OwnerProvider ownerProvider = new DetailPdfFragment$OwnerProvider(this);
        // The store producer returns this fragment's own ViewModelStore, so the view model lives
        // as long as this fragment.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DetailPdfViewModel.class), new DetailPdfFragment$ViewModelStoreProducer(ownerProvider), factoryProducer);
    }

    /**
     * Clears the banner container, then loads a banner using the ad unit looked up by key. It
     * swaps the page listener so that each page change resends the banner height. Calling it
     * repeatedly leaves only one page listener attached.
     */
    private final void addBottomBanner() {
        getBinding().bannerContainer.removeAllViews();
        BottomBannerView bottomBannerView = getBinding().bannerContainer;
        Intrinsics.checkNotNullExpressionValue(bottomBannerView, "binding.bannerContainer");
        Intrinsics.checkNotNullParameter(bottomBannerView, "<this>");
        AdHelper.showBannerAd(bottomBannerView, AdUnitIds.get("sample_pdf_banner_pdf_detail_ad_unit"));
        getBinding().viewPager.removeOnPageChangeListener(this.bannerPageChangeListener);
        this.bannerPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                DetailPdfFragment detailPdfFragment = DetailPdfFragment.this;
                detailPdfFragment.sendBottomBannerHeight(detailPdfFragment.getBinding().bannerContainer.getCurrHeight());
            }
        };
        getBinding().viewPager.addOnPageChangeListener(this.bannerPageChangeListener);
    }

    /**
     * Fails with an exception if called before onCreateView or after onDestroyView, because the
     * binding is null then.
     */
    final FragmentDetailPdfBinding getBinding() {
        FragmentDetailPdfBinding fragmentDetailPdfBinding = this._binding;
        Intrinsics.checkNotNull(fragmentDetailPdfBinding);
        return fragmentDetailPdfBinding;
    }

    /**
     * Beyond the page-change updates from addBottomBanner, every banner resize is also forwarded
     * to the child pages.
     */
    private final void initAd() {
        addBottomBanner();
        final class SizeChangeListener extends Lambda implements Function1 {
            SizeChangeListener() {
                super(1);
            }

            @Override
            public Object invoke(Object size) {
                // The banner reports its new height as a Number, which is narrowed to an int pixel
                // value.
                int height = ((Number) size).intValue();
                DetailPdfFragment.this.sendBottomBannerHeight(height);
                return Unit.INSTANCE;
            }
        }
        getBinding().bannerContainer.setOnSizeChangeListener(new SizeChangeListener());
    }

    /**
     * The observers use the view lifecycle, so they stop at onDestroyView, which is when the
     * binding becomes null.
     */
    private final void observerData() {
        getViewModel().getOutlineEmpty().observe(getViewLifecycleOwner(), outlineEmpty -> observerData$updateViewPager(this, outlineEmpty));
        getViewModel().getLoading().observe(getViewLifecycleOwner(), loading -> observerData$updateLoading(this, loading));
        getViewModel().getError().observe(getViewLifecycleOwner(), error -> observerData$closeOnError(this, error));
        getViewModel().getTitle().observe(getViewLifecycleOwner(), title -> observerData$updateTitle(this, title));
    }

    /**
     * An empty outline means no contents tab: true leads to setupViewPager(false) and two tabs.
     * The adapter is rebuilt each time this value is emitted.
     */
    public static final void observerData$updateViewPager(DetailPdfFragment detailPdfFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(detailPdfFragment, "this$0");
        detailPdfFragment.setupViewPager(!bool.booleanValue());
    }

    /**
     * Loading true shows the progress bar and hides the title and content container; false does
     * the reverse.
     */
    public static final void observerData$updateLoading(DetailPdfFragment detailPdfFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(detailPdfFragment, "this$0");
        ProgressBar progressBar = detailPdfFragment.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        Intrinsics.checkNotNullExpressionValue(bool, "loading");
        WindowInsetsBindings.setVisibleIf(progressBar, bool);
        AppCompatTextView appCompatTextView = detailPdfFragment.getBinding().title;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.title");
        WindowInsetsBindings.setVisibleIf(appCompatTextView, !bool);
        CoordinatorLayout coordinatorLayout = detailPdfFragment.getBinding().container;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.container");
        WindowInsetsBindings.setVisibleIf(coordinatorLayout, !bool);
    }

    /**
     * Only a true error closes the screen; false leaves it open.
     */
    public static final void observerData$closeOnError(DetailPdfFragment detailPdfFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(detailPdfFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            detailPdfFragment.popBackStack();
        }
    }

    public static final void observerData$updateTitle(DetailPdfFragment detailPdfFragment, String str) {
        Intrinsics.checkNotNullParameter(detailPdfFragment, "this$0");
        detailPdfFragment.getBinding().title.setText(str);
    }

    public static final void onViewCreated$goBack(DetailPdfFragment detailPdfFragment, View view) {
        Intrinsics.checkNotNullParameter(detailPdfFragment, "this$0");
        detailPdfFragment.popBackStack();
    }

    /**
     * Installs a fresh pager adapter and links the tabs to it, then picks the starting tab from
     * the arguments.
     */
    private final void setupViewPager(boolean hasOutline) {
        FragmentDetailPdfBinding binding = getBinding();
        ViewPager viewPager = binding.viewPager;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        viewPager.setAdapter(new DetailPdfPagerAdapter(context, childFragmentManager, hasOutline));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Page indexes shift down by one when there is no outline page
        int tab = getArgs().getTab();
        // Examples: tab 1 with an outline selects index 1, the bookmarks page. Tab 1 without an
        // outline stays on index 0, which is then the bookmarks page. Tab 2 selects 2 with an
        // outline and 1 without, the thumbnail page in both cases. Any other tab value leaves the
        // pager on its first page.
        if (tab == 1 && hasOutline) {
            binding.viewPager.setCurrentItem(1);
        } else if (getArgs().getTab() == 2) {
            binding.viewPager.setCurrentItem(hasOutline ? 2 : 1);
        }
    }

    /**
     * Only child fragments attached at this moment receive the height. Fragments attached later
     * get it through onAttachFragment.
     */
    private final void sendBottomBannerHeight(int height) {
        Iterable fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
        for (Object fragment : fragments) {
            if (fragment instanceof BannerSizeListener) {
                ((BannerSizeListener) fragment).onSizeBannerChanged(height);
            }
        }
    }

    public final DetailPdfViewModel getViewModel() {
        return (DetailPdfViewModel) this.viewModelLazy.getValue();
    }

    public final DetailPdfFragmentArgs getArgs() {
        return (DetailPdfFragmentArgs) this.argsLazy.getValue();
    }

    /**
     * Inside PdfViewActivity, it asks that activity to jump to the page and then closes this
     * screen. In any other activity, it closes this screen and opens the PDF by its view model id
     * at the given page.
     */
    public final void goToPage(int page) {
        PdfViewActivity pdfViewActivity;
        FragmentActivity requireActivity = requireActivity();
        if (requireActivity instanceof PdfViewActivity) {
            pdfViewActivity = (PdfViewActivity) requireActivity;
        } else {
            pdfViewActivity = null;
        }
        if (pdfViewActivity != null) {
            pdfViewActivity.goToPage(page);
            popBackStack();
            return;
        }
        popBackStack();
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FileOpener.openPdf(activity, getViewModel().getPdfId(), page);
    }

    /**
     * Registered only while resumed (see onResume and onPause). Each newly attached listening
     * child is told the banner height once it reaches the resumed state.
     */
    @Override
    public void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (fragment instanceof BannerSizeListener) {
            // launchWhenResumed runs on the child's lifecycle scope, so the update waits until the
            // child itself is resumed.
            LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed(new DetailPdfFragment$ResumedSizeBannerCoroutine(fragment, this, null));
        }
    }

    @Override
    public void onBackPressed() {
        popBackStack();
    }

    /**
     * The banner is rebuilt after a configuration change, which also re-registers the page
     * listener.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        addBottomBanner();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        setEnableBackPressed(true);
        // Forces the lazy view model to be created
        getViewModel();
        // Inflated without attaching to the parent, because the fragment manager adds the returned
        // view itself.
        this._binding = FragmentDetailPdfBinding.inflate(layoutInflater, viewGroup, false);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view is not held; getBinding fails after this point.
        this._binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so that child attaches are only observed while this fragment is
        // resumed.
        getChildFragmentManager().removeFragmentOnAttachListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getChildFragmentManager().addFragmentOnAttachListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        observerData();
        // The back button closes the screen the same way as a system back press does.
        getBinding().backBtn.setOnClickListener(backButton -> onViewCreated$goBack(this, backButton));
        initAd();
    }

    /**
     * Tries the navigation controller first. If that throws, for example when no NavController can
     * be found for this fragment, it falls back to popping the parent fragment manager's back
     * stack.
     */
    public final void popBackStack() {
        try {
            FragmentKt.findNavController(this).popBackStack();
        } catch (Exception e) {
            getParentFragmentManager().popBackStack();
        }
    }
}
