package app.lifecycle.transform;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import gh.q_2;
import gh.r_2;

import hh.f_2;
import hh.j_2;

import ph.a1_2;
import ph.c0_2;

import scope.DefaultScope;

import yg.d_2;

public final class Debouncer {
    public static final Companion Companion = new Companion(null);
    public final long delayMs;
    /**
     * The most recently launched map job for this merged LiveData. Every source change replaces
     * it, and it is null until the first change.
     */
    public a1_2 job;

    public static final class Companion {
        public Companion(f_2 defaultConstructorMarker) {
        }

        // Variant for three sources; bit 1 of mask selects the default scope, bit 0x10 the default delay.
        public static LiveData debounceThreeWithDefaults(Companion companion, c0_2 scope, LiveData sourceX, LiveData sourceY, LiveData sourceZ, long delayMs, r_2 mapFunction, int mask) {
            c0_2 actualScope;
            if ((mask & 1) != 0) {
                actualScope = DefaultScope.get();
            } else {
                actualScope = scope;
            }
            // The default delay is 50 ms.
            long actualDelay = (mask & 0x10) != 0 ? 50L : delayMs;
            j_2.e(actualScope, "scope");
            j_2.e(sourceX, "sourceX");
            j_2.e(sourceZ, "sourceZ");
            Debouncer debouncer = new Debouncer(actualDelay, null);
            MediatorLiveData mediatorLiveData = new MediatorLiveData<>();
            // Each source gets its own observer with its position index, 0 to 2. The other two
            // sources are passed in fixed X, Y, Z order so their positions can be rebuilt.
            mediatorLiveData.addSource(sourceX, new TripleSourceObserver(debouncer, actualScope, mediatorLiveData, mapFunction, sourceY, sourceZ, 0));
            mediatorLiveData.addSource(sourceY, new TripleSourceObserver(debouncer, actualScope, mediatorLiveData, mapFunction, sourceX, sourceZ, 1));
            mediatorLiveData.addSource(sourceZ, new TripleSourceObserver(debouncer, actualScope, mediatorLiveData, mapFunction, sourceX, sourceY, 2));
            return mediatorLiveData;
        }

        public final <X, Y, T> LiveData<T> debounce(c0_2 scope, LiveData<X> sourceX, LiveData<Y> sourceY, long delayMs, final q_2<? super X, ? super Y, ? super d_2<? super T>, ? extends Object> mapFunction) {
            j_2.e(scope, "scope");
            j_2.e(sourceX, "sourceX");
            j_2.e(sourceY, "sourceY");
            j_2.e(mapFunction, "mapFunction");
            // A new Debouncer per call, so separate merged LiveData never cancel each other's
            // jobs.
            final Debouncer debouncer = new Debouncer(delayMs, null);
            // The result emits nothing until a source changes. MediatorLiveData only observes its
            // sources while it has an active observer.
            final MediatorLiveData mediatorLiveData = new MediatorLiveData();
            mediatorLiveData.addSource(sourceX, new MergeSourceObserver(debouncer, scope, mediatorLiveData, mapFunction, sourceY, 0));
            mediatorLiveData.addSource(sourceY, new MergeSourceObserver(debouncer, scope, mediatorLiveData, mapFunction, sourceX, 1));
            return mediatorLiveData;
        }

        // Bit 1 of mask selects the default scope, bit 8 the default delay.
        public static LiveData debounceWithDefaults(Companion companion, c0_2 scope, LiveData sourceX, LiveData sourceY, long delayMs, q_2 mapFunction, int mask) {
            // Bit value 1 replaces scope with DefaultScope.get(). Bit value 8 replaces delayMs
            // with 50.
            return companion.debounce((mask & 1) != 0 ? DefaultScope.get() : scope, sourceX, sourceY, (mask & 8) != 0 ? 50L : delayMs, mapFunction);
        }
    }

    public Debouncer(long delayMs, f_2 defaultConstructorMarker) {
        this.delayMs = delayMs;
    }
}
