/*
 * Observes one of three sources of a three-source debounced mediator and launches a fresh
 * coroutine on every change. Each change cancels the Job stored in the shared Debouncer before
 * replacing it, so a change on any source cancels the pending work from any earlier change. The
 * branch selects which lambda runs, placing the changed value at position X, Y or Z among the
 * other two sources.
 */
package app.lifecycle.transform;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

/**
 * Three instances exist per mediator, with branches 0, 1 and 2 for sourceX, sourceY and sourceZ.
 * All three share a single Debouncer.
 */
public final class TripleSourceObserver implements Observer {
    // 0, 1, 2: the changed value comes from sourceX, sourceY or sourceZ
    public final int branch;
    public final Debouncer debouncer;
    public final Function4 mapFunction;
    public final MediatorLiveData result;
    public final CoroutineScope scope;
    /**
     * Despite their names, these two fields hold the two non-observed sources in X, Y, Z order:
     * (Y, Z) for branch 0, (X, Z) for branch 1, (X, Y) for branch 2.
     */
    public final LiveData sourceX;
    public final LiveData sourceZ;

    public TripleSourceObserver(Debouncer debouncer, CoroutineScope scope, MediatorLiveData result, Function4 mapFunction, LiveData firstOther, LiveData secondOther, int branch) {
        this.branch = branch;
        this.debouncer = debouncer;
        this.scope = scope;
        this.result = result;
        this.mapFunction = mapFunction;
        this.sourceX = firstOther;
        this.sourceZ = secondOther;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The fields are read once before the switch, because every branch uses the same six
        // values.
        Debouncer owner = this.debouncer;
        CoroutineScope scope = this.scope;
        MediatorLiveData result = this.result;
        Function4 mapFunction = this.mapFunction;
        LiveData firstOther = this.sourceX;
        LiveData secondOther = this.sourceZ;
        // Any branch value other than 0 or 1 falls to default and is treated as a sourceZ change.
        switch (this.branch) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(scope, "$scope");
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(mapFunction, "$mapFunction");
                Intrinsics.checkNotNullParameter(firstOther, "$sourceY");
                Intrinsics.checkNotNullParameter(secondOther, "$sourceZ");
                // Cancelling before launching ensures the superseded Job cannot publish after the
                // new one starts.
                Job job = owner.job;
                if (job != null) {
                    job.cancel(null);
                }
                // The order is value, Y, Z.
                owner.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThreeSourceMapLambda(owner, result, mapFunction, obj, firstOther, secondOther));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(scope, "$scope");
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(mapFunction, "$mapFunction");
                Intrinsics.checkNotNullParameter(firstOther, "$sourceX");
                Intrinsics.checkNotNullParameter(secondOther, "$sourceZ");
                Job job2 = owner.job;
                if (job2 != null) {
                    job2.cancel(null);
                }
                // The order is X, value, Z.
                owner.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThreeSourceSwappedMapLambda(owner, result, mapFunction, firstOther, obj, secondOther));
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(scope, "$scope");
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(mapFunction, "$mapFunction");
                Intrinsics.checkNotNullParameter(firstOther, "$sourceX");
                Intrinsics.checkNotNullParameter(secondOther, "$sourceY");
                Job job3 = owner.job;
                if (job3 != null) {
                    job3.cancel(null);
                }
                // The order is X, Y, value.
                owner.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThreeSourceTrailingMapLambda(owner, result, mapFunction, firstOther, secondOther, obj));
                return;
        }
    }
}
