/*
 * Fades a divider view in as a RecyclerView scrolls down from its top. onScrolled adds each
 * vertical delta to diffY, and updateAlpha maps that distance to the line's alpha.
 * onScrollStateChanged zeroes the distance once the list rests at the top, so drift left over in
 * diffY cannot keep the line visible there.
 */
package com.example.pdf.viewer.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LineHorizontal extends RecyclerView.OnScrollListener {
    private final View lineView;
    private float diffY;
    private float height;

    public LineHorizontal(View lineView) {
        Intrinsics.checkNotNullParameter(lineView, "lineView");
        this.lineView = lineView;
        this.height = AppUtilsKt.viewDpToPx(lineView, 16.0f);
        this.updateAlpha();
    }

    private final void updateAlpha() {
        // Alpha rises linearly with distance and caps at 1; if height is 32 px, a diffY of 8 gives
        // 0.25 and any diffY of 32 or more gives 1.
        float alpha =
            Math.abs(this.diffY) < this.height ? Math.abs(this.diffY) / this.height :
            Math.abs(this.diffY) >= this.height ? 1.0f : 0.0f;
        this.lineView.setAlpha(alpha);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);

        boolean top = !recyclerView.canScrollVertically(-1);
        if (top && newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.diffY = 0.0f;
            this.updateAlpha();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);

        this.diffY += dy;
        this.updateAlpha();
    }
}
