/*
 * A frame layout that reports how much space it takes at the bottom: bottom padding plus bottom
 * margin, plus its height when visible. The listener set through setOnSizeChangeListener gets this
 * value whenever layout, a size change, a visibility change or the posted check finds it differs
 * from the last value sent. Repeated equal values are therefore not reported. lastHeight starts at
 * 0, so a total of 0 is not reported until the total changes.
 */
package com.example.pdf.ads.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BottomBannerView extends FrameLayout {

    /**
     * Null until a listener is set; notifyHeightChanged does nothing while it is null.
     */
    public Function1<? super Integer, Unit> sizeChangeListener;
    /**
     * The last value passed to the listener, compared against each new total.
     */
    public int lastHeight;

    public BottomBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Static entry point that re-runs the height check on the given view.
     */
    public static void refreshHeight(BottomBannerView view) {
        notifyFromListener(view);
    }

    private static final void notifyFromListener(BottomBannerView bottomBannerView) {
        Intrinsics.checkNotNullParameter(bottomBannerView, "this$0");
        bottomBannerView.notifyHeightChanged();
    }

    /**
     * Computes the total, and only when it differs from lastHeight does it store it and pass it to
     * the listener.
     */
    public final void notifyHeightChanged() {
        if (this.sizeChangeListener != null && this.lastHeight != getCurrHeight()) {
            int currHeight = getCurrHeight();
            this.lastHeight = currHeight;
            Function1<? super Integer, Unit> listener = this.sizeChangeListener;
            if (listener != null) {
                listener.invoke(currHeight);
            }
        }
    }

    public final int getCurrHeight() {
        int paddingBottom = getPaddingBottom();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Layout params without margins count as a bottom margin of 0.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        // A visibility of 0 is VISIBLE; invisible or gone views count only padding and margin.
        // Example: padding 8, margin 16 and visible height 50 give 74, while gone gives 24.
        return paddingBottom + (marginLayoutParams == null ? 0 : marginLayoutParams.bottomMargin) + (getVisibility() == 0 ? getHeight() : 0);
    }

    @Override
    public void onLayout(boolean changed, int l , int t , int r , int b) {
        super.onLayout(changed, l, t, r, b);
        notifyHeightChanged();
    }

    @Override
    public void onSizeChanged(int width, int height, int ox, int oh) {
        super.onSizeChanged(width, height, ox, oh);
        notifyHeightChanged();
    }

    public final void setOnSizeChangeListener(Function1<? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.sizeChangeListener = listener;
        // The check is posted rather than run now, so the first report comes after the current
        // message has been handled.
        post(this::notifyHeightChanged);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        notifyHeightChanged();
    }
}
