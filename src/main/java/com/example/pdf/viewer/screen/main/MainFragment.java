/*
 * Hosts a two-page home and browser pager, with a bottom nav that mirrors the selected page.
 * onCreateView inflates the binding. onViewCreated then enables back handling, subscribes to the
 * view model's open-browser event, installs the pager adapter and page listener, and wires the nav
 * buttons. getBinding throws if it is used before inflation. Nav taps, the event and back presses
 * all move the pager, and the pager's listener then updates the nav selection.
 */
package com.example.pdf.viewer.screen.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager.widget.ViewPager;

import com.example.pdf.viewer.databinding.FragmentMainBinding;
import com.example.pdf.viewer.screen.BaseFragment;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class MainFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and never cleared here.
     */
    private FragmentMainBinding _binding;
    /**
     * Resolves MainViewModel from this fragment's own ViewModelStore on first access.
     */
    private final Lazy mainViewModelLazy;


    private final FragmentMainBinding getBinding() {
        FragmentMainBinding binding = _binding;
        Objects.requireNonNull(binding);
        return binding;
    }

    private final MainViewModel getMainViewModel() {
        return (MainViewModel) mainViewModelLazy.getValue();
    }

    /**
     * Observes the data changes.
     */
    private final void observer() {
        // Tied to the view lifecycle, so the observer stops when the view is destroyed and a
        // recreated view subscribes afresh.
        getMainViewModel().getOpenBrowserTab().observe(getViewLifecycleOwner(), openBrowserTab -> onStateChanged(this, openBrowserTab));
    }

    public static final void onStateChanged(MainFragment fragment, Boolean openBrowserTab) {
        // Only true switches to the browser page; false leaves the pager where it is.
        if (openBrowserTab) {
            fragment.getBinding().viewPager.setCurrentItem(1);
        }
    }


    /**
     * Page 0 highlights home and page 1 highlights files; any other position clears both.
     */
    private final void setNavSelected(int position) {
        getBinding().homeIcon.setSelected(position == 0);
        getBinding().homeTxt.setSelected(position == 0);
        getBinding().fileIcon.setSelected(position == 1);
        getBinding().fileTxt.setSelected(position == 1);
    }

    /**
     * Sets onClick listener for bottom nav.
     */
    private final void setupNavBottom() {
        getBinding().homeBtn.setOnClickListener(this);
        getBinding().fileBtn.setOnClickListener(this);
    }

    /**
     * Sets viewPager adapter and listener.
     */
    private final void setupViewPager() {
        getBinding().viewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager()));
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i10, float v, int i11) {

            }

            @Override
            public void onPageSelected(int i) {
                setNavSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The nav is highlighted directly here instead of waiting for the listener to report the
        // first page.
        getBinding().viewPager.setCurrentItem(0);
        setNavSelected(0);
    }

    /**
     * Goes back to the first tab, or lets the activity handle back when already there.
     */
    @Override
    public void onBackPressed() {
        if (getBinding().viewPager.getCurrentItem() != 0) {
            getBinding().viewPager.setCurrentItem(0);
        } else {
            // Disabled before handing off, and enabled again only by the next onViewCreated.
            setEnableBackPressed(false);
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Boxing the id lets a null view fail both checks and be ignored.
        Integer id = v == null ? null : v.getId();

        if (id != null && id == getBinding().homeBtn.getId()) {
            getBinding().viewPager.setCurrentItem(0);
        } else if (id != null && id == getBinding().fileBtn.getId()) {
            getBinding().viewPager.setCurrentItem(1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = FragmentMainBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns back handling off when the fragment is destroyed, pairing with the enable in
        // onViewCreated.
        setEnableBackPressed(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEnableBackPressed(true);
        observer();
        setupViewPager();
        setupNavBottom();
    }

    public MainFragment() {
        // The store chain is FragmentProvider returning this fragment, then ViewModelStoreProvider
        // reading its store. The null factory argument keeps the default factory.
        mainViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ViewModelStoreProvider(new FragmentProvider(this)), null);
    }

}
