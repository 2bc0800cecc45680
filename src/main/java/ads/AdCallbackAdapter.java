/*
 * Adapts a one-argument Kotlin function to AdEventListener so that a failed ad load calls the
 * function with a null View.
 */
package ads;

import android.view.View;

import adevents.AdEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdCallbackAdapter extends AdEventListener {
    public final Function1<View, Unit> callback;

    public AdCallbackAdapter(Function1<? super View, Unit> function1) {
        this.callback = (Function1<View, Unit>) function1;
    }

    @Override // adevents.AdEventListener
    public void onAdFailedToLoad() {
        this.callback.invoke(null);
    }
}
