package ads;

import android.view.View;

import gh.l_2;

import listener.AdEventListener;

/**
 * A failed load calls the callback with a null view.
 */
public final class AdCallbackAdapter extends AdEventListener {
    public final l_2<View, vg.l_2> callback;

    public AdCallbackAdapter(l_2<? super View, vg.l_2> function1) {
        this.callback = (l_2<View, vg.l_2>) function1;
    }

    @Override // listener.AdEventListener
    public void onAdFailedToLoad() {
        this.callback.invoke(null);
    }
}
