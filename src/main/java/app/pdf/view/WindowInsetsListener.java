/*
 * Lets the view apply incoming window insets itself, then tells the callback whether the system
 * bars are visible, and returns the insets the view produced.
 */
package app.pdf.view;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    public final Function1 callback;

    public WindowInsetsListener(final Function1 callback) {
        this.callback = callback;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        WindowInsets onApplyWindowInsets = view.onApplyWindowInsets(windowInsets);
        // With both types in the mask, isVisible is true only when all of them are visible, so a
        // single hidden bar reports false.
        callback.invoke(Boolean.valueOf(onApplyWindowInsets.isVisible(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars())));
        return onApplyWindowInsets;
    }
}
