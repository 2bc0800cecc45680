/*
 * A Kotlin one-argument function that posts a UiTask to the stored view, which sets that view's
 * bottom padding to the given number on its UI thread.
 */
package ads;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewPaddingUpdater extends Lambda<Unit> implements Function1<Object, Unit> {
    public final View view;

    public ViewPaddingUpdater(View view) {
        super(1);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Object obj) {
        View view = this.view;
        // A non-Number argument throws ClassCastException, and a null argument throws
        // NullPointerException.
        view.post(new UiTask(view, ((Number) obj).intValue()));
        return Unit.INSTANCE;
    }
}
