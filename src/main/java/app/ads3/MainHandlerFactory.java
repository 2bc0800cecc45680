/*
 * Zero-argument Kotlin function (arity 0 goes to Lambda) that builds a new main-Looper Handler on
 * each invoke; PdfInterstitialAd passes it to LazyKt.lazy, so it creates the Handler once.
 */
package app.ads3;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    public MainHandlerFactory() {
        super(0);
    }

    @Override
    public Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
