/*
 * Turns system UI visibility changes into a boolean for the callback, true while bit 2 is clear;
 * for example, visibility 6 reports false and visibility 4 reports true.
 */
package app.pdf.view;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final Function1 callback;

    public SystemUiVisibilityListener(final Function1 callback) {
        this.callback = callback;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int visibility) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // Bit 2 is the hide-navigation flag.
        callback.invoke(Boolean.valueOf((visibility & 2) == 0));
    }
}
