/*
 * Combines two or three LiveData sources into one MediatorLiveData whose value comes from a
 * caller-supplied map function. Every returned mediator has its own Debouncer, which holds the
 * delay and the most recently launched coroutine Job. Each source gets an observer, and every
 * change from any source cancels that Job and launches a new one in the given scope. The launched
 * lambda receives the changed value in its own argument position and the other sources in the
 * remaining positions. The companion methods do the wiring, and the static methods adapt plain,
 * non-suspending Kotlin functions.
 */
package app.lifecycle.transform;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

/**
 * One instance is shared by all observers of a single mediator, so a change on any source cancels
 * work started by a change on any other source.
 */
public final class Debouncer {
    public static final Companion Companion = new Companion(null);
    public final long delayMs;
    /**
     * Null until the first source change; afterwards it always holds the Job from the latest
     * change.
     */
    public Job job;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        // Variant for three sources; bit 1 of mask selects the default scope, bit 0x10 the default delay.
        public static LiveData debounceThreeWithDefaults(Companion companion, CoroutineScope scope, LiveData sourceX, LiveData sourceY, LiveData sourceZ, long delayMs, Function4 mapFunction, int mask) {
            CoroutineScope actualScope;
            // Example: mask 0x11 replaces the scope with MainScope() and the delay with 50, while
            // mask 0 keeps both passed values.
            if ((mask & 1) != 0) {
                actualScope = CoroutineScopeKt.MainScope();
            } else {
                actualScope = scope;
            }
            long actualDelay = (mask & 0x10) != 0 ? 50L : delayMs;
            Intrinsics.checkNotNullParameter(actualScope, "scope");
            Intrinsics.checkNotNullParameter(sourceX, "sourceX");
            Intrinsics.checkNotNullParameter(sourceZ, "sourceZ");
            Debouncer debouncer = new Debouncer(actualDelay, null);
            MediatorLiveData mediatorLiveData = new MediatorLiveData<>();
            // Each observer gets the two other sources in X, Y, Z order, and its branch (0, 1, 2)
            // gives the position the changed value takes. For example, a change on sourceY uses
            // branch 1 with sourceX and sourceZ.
            mediatorLiveData.addSource(sourceX, new TripleSourceObserver(debouncer, actualScope, mediatorLiveData, mapFunction, sourceY, sourceZ, 0));
            mediatorLiveData.addSource(sourceY, new TripleSourceObserver(debouncer, actualScope, mediatorLiveData, mapFunction, sourceX, sourceZ, 1));
            mediatorLiveData.addSource(sourceZ, new TripleSourceObserver(debouncer, actualScope, mediatorLiveData, mapFunction, sourceX, sourceY, 2));
            return mediatorLiveData;
        }

        /**
         * Creates a fresh Debouncer per call, so two mediators built by separate calls never
         * cancel each other's jobs.
         */
        public final <X, Y, T> LiveData<T> debounce(CoroutineScope scope, LiveData<X> sourceX, LiveData<Y> sourceY, long delayMs, final Function3<? super X, ? super Y, ? super Continuation<? super T>, ? extends Object> mapFunction) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            Intrinsics.checkNotNullParameter(sourceX, "sourceX");
            Intrinsics.checkNotNullParameter(sourceY, "sourceY");
            Intrinsics.checkNotNullParameter(mapFunction, "mapFunction");
            final Debouncer debouncer = new Debouncer(delayMs, null);
            final MediatorLiveData mediatorLiveData = new MediatorLiveData();
            // Branch 0 puts sourceX's value first, and branch 1 puts sourceY's value second, so
            // mapFunction always receives (x, y) in declaration order.
            mediatorLiveData.addSource(sourceX, new MergeSourceObserver(debouncer, scope, mediatorLiveData, mapFunction, sourceY, 0));
            mediatorLiveData.addSource(sourceY, new MergeSourceObserver(debouncer, scope, mediatorLiveData, mapFunction, sourceX, 1));
            return mediatorLiveData;
        }

        // Bit 1 of mask selects the default scope, bit 8 the default delay.
        public static LiveData debounceWithDefaults(Companion companion, CoroutineScope scope, LiveData sourceX, LiveData sourceY, long delayMs, Function3 mapFunction, int mask) {
            // Bit value 1 replaces scope with CoroutineScopeKt.MainScope(). Bit value 8 replaces delayMs
            // with 50.
            return companion.debounce((mask & 1) != 0 ? CoroutineScopeKt.MainScope() : scope, sourceX, sourceY, (mask & 8) != 0 ? 50L : delayMs, mapFunction);
        }
    }

    /** Forms for Kotlin callers: the map runs after the default 50 ms delay. */
    public static <X, Y, T> LiveData<T> debounce(CoroutineScope scope, LiveData<X> sourceX, LiveData<Y> sourceY, Function2<? super X, ? super Y, ? extends T> combine) {
        // Adapts a plain Function2 to the suspending Function3 form by ignoring the continuation
        // and returning combine's result directly.
        return Companion.debounce(scope, sourceX, sourceY, 50L, (x, y, continuation) -> combine.invoke(x, y));
    }

    public static <X, Y, Z, T> LiveData<T> debounceThreeSources(CoroutineScope scope, LiveData<X> sourceX, LiveData<Y> sourceY, LiveData<Z> sourceZ, Function3<? super X, ? super Y, ? super Z, ? extends T> map) {
        // Mask 0 keeps the given scope and the explicit 50 ms. The cast widens the typed Function3
        // to the raw Function4 the defaults method takes.
        return Companion.debounceThreeWithDefaults(Companion, scope, sourceX, sourceY, sourceZ, 50L, (Function4<Object, Object, Object, Object, Object>) (x, y, z, continuation) -> map.invoke((X) x, (Y) y, (Z) z), 0);
    }

    /**
     * The marker parameter is unused, and job starts as null.
     */
    public Debouncer(long delayMs, DefaultConstructorMarker defaultConstructorMarker) {
        this.delayMs = delayMs;
    }
}
