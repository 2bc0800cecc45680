/*
 * Supplies the detail screen's tab pages, with a contents outline page only when the PDF has one.
 * With an outline the order is contents, bookmarks, thumbnails; without one it is bookmarks,
 * thumbnails. getItem and getPageTitle use the same position-to-page mapping, and both throw
 * IllegalArgumentException for positions outside it.
 */
package com.example.pdf.viewer.screen.detail;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.pdf.viewer.screen.detail.bookmark.DetailBookmarkFragment;
import com.example.pdf.viewer.screen.detail.outline.OutlineFragment;
import com.example.pdf.viewer.screen.detail.thumbnail.ThumbnailFragment;
import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

public final class DetailPdfPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final boolean hasOutline;

    public DetailPdfPagerAdapter(Context context, FragmentManager fragmentManager, boolean hasOutline) {
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        this.context = context;
        this.hasOutline = hasOutline;
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter, androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        // Three pages with an outline and two without, matching the highest position that getItem
        // accepts.
        return this.hasOutline ? 3 : 2;
    }

    /**
     * Each call builds a new page fragment. For example, position 1 gives bookmarks with an
     * outline and thumbnails without one.
     */
    @Override // androidx.fragment.app.FragmentPagerAdapter
    public Fragment getItem(int position) {
        Object obj;
        if (position == 0) {
            if (this.hasOutline) {
                obj = new OutlineFragment();
            } else {
                obj = new DetailBookmarkFragment();
            }
        } else if (position == 1) {
            if (this.hasOutline) {
                obj = new DetailBookmarkFragment();
            } else {
                obj = new ThumbnailFragment();
            }
        } else if (position == 2) {
            obj = new ThumbnailFragment();
        } else {
            throw new IllegalArgumentException(Intrinsics.stringPlus("Not support position = ", Integer.valueOf(position)));
        }
        return (Fragment) obj;
    }

    /**
     * Must follow the same mapping as getItem so that each tab label matches its page. For
     * example, position 0 is labelled contents with an outline and bookmarks without one.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int position) {
        int stringId;
        if (position == 0) {
            if (this.hasOutline) {
                stringId = R.string.contents;
            } else {
                stringId = R.string.bookmarks;
            }
        } else if (position == 1) {
            if (this.hasOutline) {
                stringId = R.string.bookmarks;
            } else {
                stringId = R.string.thumbnail;
            }
        } else if (position == 2) {
            stringId = R.string.thumbnail;
        } else {
            throw new IllegalArgumentException(Intrinsics.stringPlus("Not support position = ", Integer.valueOf(position)));
        }
        String string = this.context.getString(stringId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(stringId)");
        return string;
    }
}
