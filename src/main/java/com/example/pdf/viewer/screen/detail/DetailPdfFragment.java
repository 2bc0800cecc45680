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

import gh.Function0;
import gh.Function1;

import hh.DefaultConstructorMarker;
import hh.Intrinsics;
import hh.Lambda;
import hh.Reflection;

import app.pdf.view.FileOpener;

import vg.Lazy;
import vg.Unit;

/**
 * Hosts the Contents, Bookmarks and Thumbnail pages for one PDF and forwards the bottom banner
 * height to child pages.
 */
public final class DetailPdfFragment extends BaseFragment implements FragmentOnAttachListener {
    public static final Companion Companion = new Companion(null);
    private FragmentDetailPdfBinding _binding;
    private final NavArgsLazy argsLazy;
    private final Lazy viewModelLazy;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public DetailPdfFragment() {
        // The PDF id, password and start tab are read from navigation arguments on first access.
        this.argsLazy = new NavArgsLazy(Reflection.a(DetailPdfFragmentArgs.class), new DetailPdfFragment$ArgumentsProvider(this));
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Runs only when the view model is first created, so the arguments must already be
                // set.
                return new DetailPdfViewModelFactory(DetailPdfFragment.this.getApplication(),
                        DetailPdfFragment.this.getArgs().getPdfId(), DetailPdfFragment.this.getArgs().getPassword());
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        DetailPdfFragment$OwnerProvider ownerProvider = new DetailPdfFragment$OwnerProvider(this);
        // The owner is this fragment, so the view model lives and dies with this fragment, not its
        // activity.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.a(DetailPdfViewModel.class), new DetailPdfFragment$ViewModelStoreProducer(ownerProvider), factoryProducer);
    }

    private final void addBottomBanner() {
        // Old banner views are cleared first so a rebuild after a configuration change does not
        // stack two banners.
        getBinding().bannerContainer.removeAllViews();
        BottomBannerView bottomBannerView = getBinding().bannerContainer;
        Intrinsics.d(bottomBannerView, "binding.bannerContainer");
        Intrinsics.e(bottomBannerView, "<this>");
        AdHelper.showBannerAd(bottomBannerView, AdUnitIds.get("sample_pdf_banner_pdf_detail_ad_unit"));
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                DetailPdfFragment detailPdfFragment = DetailPdfFragment.this;
                // A page fragment may be created when it is selected, so the current height is
                // sent again on every page change.
                detailPdfFragment.sendBottomBannerHeight(detailPdfFragment.getBinding().bannerContainer.getCurrHeight());
            }
        });
    }

    /**
     * Only valid between onCreateView and onDestroyView; outside that window the binding is null
     * and this call fails.
     */
    final FragmentDetailPdfBinding getBinding() {
        FragmentDetailPdfBinding fragmentDetailPdfBinding = this._binding;
        Intrinsics.c(fragmentDetailPdfBinding);
        return fragmentDetailPdfBinding;
    }

    private final void initAd() {
        addBottomBanner();
        final class SizeChangeListener extends Lambda implements Function1 {
            SizeChangeListener() {
                super(1);
            }

            @Override
            public Object invoke(Object size) {
                int height = ((Number) size).intValue();
                DetailPdfFragment.this.sendBottomBannerHeight(height);
                return Unit.INSTANCE;
            }
        }
        // Each height change of the banner is forwarded to every child page that listens for it.
        getBinding().bannerContainer.setOnSizeChangeListener(new SizeChangeListener());
    }

    private final void observerData() {
        // Each emission builds a new adapter, and "outline empty" is inverted into "has outline".
        getViewModel().getOutlineEmpty().observe(getViewLifecycleOwner(), outlineEmpty -> observerData$updateViewPager(this, outlineEmpty));
        getViewModel().getLoading().observe(getViewLifecycleOwner(), loading -> observerData$updateLoading(this, loading));
        getViewModel().getError().observe(getViewLifecycleOwner(), error -> observerData$closeOnError(this, error));
        getViewModel().getTitle().observe(getViewLifecycleOwner(), title -> observerData$updateTitle(this, title));
    }

    private static final void observerData$updateViewPager(DetailPdfFragment detailPdfFragment, Boolean bool) {
        Intrinsics.e(detailPdfFragment, "this$0");
        detailPdfFragment.setupViewPager(!bool.booleanValue());
    }

    /**
     * While loading, only the progress bar is shown; title and page container appear once loading
     * ends.
     */
    private static final void observerData$updateLoading(DetailPdfFragment detailPdfFragment, Boolean bool) {
        Intrinsics.e(detailPdfFragment, "this$0");
        ProgressBar progressBar = detailPdfFragment.getBinding().progressBar;
        Intrinsics.d(progressBar, "binding.progressBar");
        Intrinsics.d(bool, "loading");
        WindowInsetsBindings.setVisibleIf(progressBar, bool);
        AppCompatTextView appCompatTextView = detailPdfFragment.getBinding().title;
        Intrinsics.d(appCompatTextView, "binding.title");
        WindowInsetsBindings.setVisibleIf(appCompatTextView, !bool);
        CoordinatorLayout coordinatorLayout = detailPdfFragment.getBinding().container;
        Intrinsics.d(coordinatorLayout, "binding.container");
        WindowInsetsBindings.setVisibleIf(coordinatorLayout, !bool);
    }

    private static final void observerData$closeOnError(DetailPdfFragment detailPdfFragment, Boolean bool) {
        Intrinsics.e(detailPdfFragment, "this$0");
        Intrinsics.d(bool, "it");
        // Only a true error value closes the screen; false is ignored.
        if (bool.booleanValue()) {
            detailPdfFragment.popBackStack();
        }
    }

    private static final void observerData$updateTitle(DetailPdfFragment detailPdfFragment, String str) {
        Intrinsics.e(detailPdfFragment, "this$0");
        detailPdfFragment.getBinding().title.setText(str);
    }

    private static final void onViewCreated$goBack(DetailPdfFragment detailPdfFragment, View view) {
        Intrinsics.e(detailPdfFragment, "this$0");
        detailPdfFragment.popBackStack();
    }

    private final void setupViewPager(boolean hasOutline) {
        FragmentDetailPdfBinding binding = getBinding();
        ViewPager viewPager = binding.viewPager;
        Context context = requireContext();
        Intrinsics.d(context, "requireContext()");
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.d(childFragmentManager, "childFragmentManager");
        viewPager.setAdapter(new DetailPdfPagerAdapter(context, childFragmentManager, hasOutline));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Page indexes shift down by one when there is no outline page
        int tab = getArgs().getTab();
        if (tab == 1 && hasOutline) {
            binding.viewPager.setCurrentItem(1);
        } else if (getArgs().getTab() == 2) {
            binding.viewPager.setCurrentItem(hasOutline ? 2 : 1);
        }
    }

    /**
     * Only child fragments that implement BannerSizeListener receive the height; others are
     * skipped.
     */
    private final void sendBottomBannerHeight(int height) {
        Iterable fragments = getChildFragmentManager().getFragments();
        Intrinsics.d(fragments, "childFragmentManager.fragments");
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
     * Inside the PDF viewer activity, the open document jumps to the page and this screen closes.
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
        // Elsewhere, this screen closes first and then the PDF is opened at the requested page.
        popBackStack();
        FragmentActivity activity = requireActivity();
        Intrinsics.d(activity, "requireActivity()");
        FileOpener.openPdf(activity, getViewModel().getPdfId(), page);
    }

    @Override
    public void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        Intrinsics.e(fragmentManager, "fragmentManager");
        Intrinsics.e(fragment, "fragment");
        if (fragment instanceof BannerSizeListener) {
            // A child attached after the banner was measured would miss earlier heights, so it
            // gets the current one once it resumes.
            LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed(new DetailPdfFragment$ResumedSizeBannerCoroutine(fragment, this, null));
        }
    }

    @Override
    public void onBackPressed() {
        popBackStack();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.e(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        // The banner is rebuilt because its size can change with the new configuration.
        addBottomBanner();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.e(layoutInflater, "inflater");
        // Back presses are routed to onBackPressed, which pops this screen.
        setEnableBackPressed(true);
        // Forces the lazy view model to be created
        getViewModel();
        this._binding = FragmentDetailPdfBinding.inflate(layoutInflater, viewGroup, false);
        View root = getBinding().getRoot();
        Intrinsics.d(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps no views alive after they are destroyed.
        this._binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The attach listener is registered only while resumed; children attached while paused get
        // no initial height.
        getChildFragmentManager().removeFragmentOnAttachListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getChildFragmentManager().addFragmentOnAttachListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, bundle);
        // Observers use the view lifecycle, so they stop when the view is destroyed and are added
        // again on recreation.
        observerData();
        getBinding().backBtn.setOnClickListener(backButton -> onViewCreated$goBack(this, backButton));
        initAd();
    }

    public final void popBackStack() {
        try {
            // findNavController throws when this fragment is not hosted by a navigation host; the
            // parent fragment manager is used then.
            FragmentKt.findNavController(this).popBackStack();
        } catch (Exception e) {
            getParentFragmentManager().popBackStack();
        }
    }
}
