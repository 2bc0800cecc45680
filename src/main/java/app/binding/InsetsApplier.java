/*
 * Window-insets listener that hands each dispatch to a stored five-argument block, together with
 * padding, margin and an int captured when the listener was built, and then returns the insets it
 * received.
 */
package app.binding;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsApplier implements OnApplyWindowInsetsListener {
    /**
     * Called on every insets dispatch; the view and insets vary per call, while the other three
     * arguments are always the objects stored at construction.
     */
    public final Function5<View, WindowInsetsCompat, PaddingInsets, MarginInsets, Integer, Unit> block;
    public final PaddingInsets initialPadding;
    public final MarginInsets initialMargin;
    /**
     * Passed through to the block unchanged as its last argument.
     */
    public final int extraValue;

    public InsetsApplier(Function5<View, WindowInsetsCompat, PaddingInsets, MarginInsets, Integer, Unit> insetsBlock, PaddingInsets paddingInsets, MarginInsets marginInsets, int i) {
        this.block = insetsBlock;
        this.initialPadding = paddingInsets;
        this.initialMargin = marginInsets;
        this.extraValue = i;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Function5<View, WindowInsetsCompat, PaddingInsets, MarginInsets, Integer, Unit> block = this.block;
        PaddingInsets paddingInsets = this.initialPadding;
        MarginInsets marginInsets = this.initialMargin;
        int i = this.extraValue;
        // These checks throw if the captured values or the view and insets from the framework are
        // null, before the block runs.
        Intrinsics.checkNotNullParameter(block, "$block");
        Intrinsics.checkNotNullParameter(paddingInsets, "$initialPadding");
        Intrinsics.checkNotNullParameter(marginInsets, "$initialMargin");
        Intrinsics.checkNotNullExpressionValue(v, "v");
        Intrinsics.checkNotNullExpressionValue(insets, "insets");
        block.invoke(v, insets, paddingInsets, marginInsets, i);
        // Returns the incoming insets object without modification.
        return insets;
    }
}
