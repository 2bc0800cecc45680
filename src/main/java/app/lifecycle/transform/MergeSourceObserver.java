/*
 * Observes one of the two sources of a two-source debounced mediator and turns each new value into
 * a coroutine launch. On every change it cancels the shared Debouncer's previous Job and stores
 * the newly launched one, so only the latest change's lambda stays uncancelled. The branch decides
 * the argument order so the changed value lands in the correct slot.
 */
package app.lifecycle.transform;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

/**
 * Two instances exist per mediator, with branch 0 on sourceX and branch 1 on sourceY. Both share
 * the same Debouncer, result and mapFunction.
 */
public final class MergeSourceObserver implements Observer {
    // 0: the changed value comes from sourceX, otherwise from sourceY
    public final int branch;
    public final Debouncer debouncer;
    public final Function3 mapFunction;
    public final MediatorLiveData result;
    public final CoroutineScope scope;
    /**
     * Despite its name, this holds whichever source is not being observed: sourceY for branch 0,
     * sourceX for branch 1.
     */
    public final LiveData sourceY;

    public MergeSourceObserver(Debouncer debouncer, CoroutineScope scope, MediatorLiveData result, Function3 mapFunction, LiveData otherSource, int branch) {
        this.branch = branch;
        this.debouncer = debouncer;
        this.scope = scope;
        this.result = result;
        this.mapFunction = mapFunction;
        this.sourceY = otherSource;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Any branch other than 0 takes the default path, which treats the value as coming from
        // sourceY.
        switch (this.branch) {
            case 0: {
                Debouncer owner = this.debouncer;
                CoroutineScope scope = this.scope;
                MediatorLiveData result = this.result;
                Function3 mapFunction = this.mapFunction;
                LiveData otherSource = this.sourceY;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(scope, "$scope");
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(mapFunction, "$mapFunction");
                Intrinsics.checkNotNullParameter(otherSource, "$sourceY");
                // The cancel must come before the launch and the reassignment. Otherwise the
                // earlier Job would keep running and could still publish a stale result.
                Job job = owner.job;
                if (job != null) {
                    job.cancel(null);
                }
                // The changed value goes first and the other source second, matching the (x, y)
                // order of mapFunction.
                owner.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TwoSourceMapLambda(owner, result, mapFunction, obj, otherSource));
                return;
            }
            default: {
                Debouncer owner = this.debouncer;
                CoroutineScope scope = this.scope;
                MediatorLiveData result = this.result;
                Function3 mapFunction = this.mapFunction;
                LiveData otherSource = this.sourceY;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(scope, "$scope");
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(mapFunction, "$mapFunction");
                Intrinsics.checkNotNullParameter(otherSource, "$sourceX");
                Job job = owner.job;
                if (job != null) {
                    job.cancel(null);
                }
                // The order is swapped here: the other source (sourceX) goes first and the changed
                // sourceY value second, so mapFunction still sees (x, y).
                owner.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TwoSourceSwappedMapLambda(owner, result, mapFunction, otherSource, obj));
                return;
            }
        }
    }
}
