package app.ads3;

import adevents.AdEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapts a Kotlin no-argument callback to AdEventListener; onAdClosed only runs it.
 */
public final class CallbackAction extends AdEventListener {
    public final Function0<Unit> callback;

    public CallbackAction(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        callback.invoke();
    }
}
