/*
 * Adds horizontal padding to children of a two-column grid and none in list mode: odd layout
 * positions get the space on the right, even positions, including the first, on the left. For
 * example, with a space of 8, position 3 gets right = 8 and position 4 gets left = 8.
 */
package com.example.pdf.viewer.screen.local.browser.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.InputDialogHelper;

public final class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpaceHeight;

    public HorizontalSpaceItemDecoration(int horizontalSpaceHeight) {
        this.horizontalSpaceHeight = horizontalSpaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildLayoutPosition(view);
        if (InputDialogHelper.isGridMode()) {
            if (position != 0 && position % 2 != 0) {
                outRect.right = this.horizontalSpaceHeight;
            } else {
                outRect.left = this.horizontalSpaceHeight;
            }
        }
    }
}
