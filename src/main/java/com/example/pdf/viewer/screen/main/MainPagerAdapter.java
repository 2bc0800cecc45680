/*
 * Supplies the main pager's two pages. Position 1 builds a BrowserFragment and every other
 * position builds a HomeFragment. Only the visible page is resumed.
 */
package com.example.pdf.viewer.screen.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.pdf.viewer.screen.browser.BrowserFragment;
import com.example.pdf.viewer.screen.home.HomeFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {

        // Home and Browser.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its manager has no fragment for the position
        // yet.
        return position == 1 ? new BrowserFragment() : new HomeFragment();
    }
}
