/*
 * On onAdClosed, calls PopupMenuHelper.onAdDismissed first and then runs the stored Kotlin
 * callback; no other ad event is overridden.
 */
package app.ads3;

import ads.PopupMenuHelper;

import adevents.AdEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FirstProceedTask extends AdEventListener {
    public final Function0<Unit> callback;

    public FirstProceedTask(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        PopupMenuHelper.onAdDismissed();
        callback.invoke();
    }
}
