/*
 * Supplies the home screen's four pager pages, recent files, device files, bookmarks and tags,
 * each with a localized title. getItem and getPageTitle share the same position order, so adding a
 * page needs a case in both and a higher getCount.
 */
package com.example.pdf.viewer.screen.home;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.pdf.viewer.screen.home.bookmark.BookmarkFragment;
import com.example.pdf.viewer.screen.home.device.AllFileFragment;
import com.example.pdf.viewer.screen.home.recent.RecentFragment;
import com.example.pdf.viewer.screen.home.tag.PdfTagFragment;
import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomePagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public HomePagerAdapter(Context context, FragmentManager fm) {
        // Only the visible page is resumed; off-screen pages stay at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.context = context;
    }

    /*=========================================================================
                          Overrides Methods  PagerAdapter
    =========================================================================*/
    @Override
    public int getCount() {
        // Fixed page count; positions 0 to 3 map to the cases below.
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // each call returns a fresh instance. Position 3 and any out-of-range index fall to the
        // tag page.
        switch (position) {
            case 0:
                return new RecentFragment();
            case 1:
                return new AllFileFragment();
            case 2:
                return new BookmarkFragment();
            default:
                return new PdfTagFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The default matches getItem, so position 3 is titled category.
        switch (position) {
            case 0:
                return context.getString(R.string.recent);
            case 1:
                return context.getString(R.string.device);
            case 2:
                return context.getString(R.string.bookmark);
            default:
                return context.getString(R.string.category);
        }
    }
}
