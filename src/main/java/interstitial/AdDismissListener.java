package interstitial;

import adevents.AdEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the given continuation once the full-screen ad is closed.
 */
public final class AdDismissListener extends AdEventListener {
    public final Function0<Unit> onDismiss;

    public AdDismissListener(Function0<Unit> onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public void onAdClosed() {
        onDismiss.invoke();
    }
}
