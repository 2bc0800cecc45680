package app.lifecycle.transform;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import g.a_2;

import gh.q_2;

import hh.j_2;

import ph.a1_2;
import ph.c0_2;

/**
 * One instance is registered per source of a two-source merge. All instances share one Debouncer,
 * so only one map job per merged LiveData is outstanding at a time.
 */
public final class MergeSourceObserver implements Observer {
    // 0: the changed value comes from sourceX, otherwise from sourceY
    public final int branch;
    public final Debouncer debouncer;
    public final q_2 mapFunction;
    public final MediatorLiveData result;
    public final c0_2 scope;
    public final LiveData sourceY;

    public MergeSourceObserver(Debouncer debouncer, c0_2 scope, MediatorLiveData result, q_2 mapFunction, LiveData otherSource, int branch) {
        this.branch = branch;
        this.debouncer = debouncer;
        this.scope = scope;
        this.result = result;
        this.mapFunction = mapFunction;
        this.sourceY = otherSource;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // LiveData calls onChanged on the main thread, so owner.job is only read and replaced
        // there.
        switch (this.branch) {
            case 0: {
                Debouncer owner = this.debouncer;
                c0_2 scope = this.scope;
                MediatorLiveData result = this.result;
                q_2 mapFunction = this.mapFunction;
                LiveData otherSource = this.sourceY;
                j_2.e(owner, "this$0");
                j_2.e(scope, "$scope");
                j_2.e(result, "$result");
                j_2.e(mapFunction, "$mapFunction");
                j_2.e(otherSource, "$sourceY");
                // The previous job is cancelled before a new one starts. Otherwise an older job
                // could still finish after a newer change.
                a1_2 job = owner.job;
                if (job != null) {
                    job.a(null);
                }
                // The changed value takes the first (X) position. sourceY is passed as a LiveData,
                // not as a value.
                owner.job = a_2.i(scope, null, 0, new TwoSourceMapLambda(owner, result, mapFunction, obj, otherSource, null), 3, null);
                return;
            }
            default: {
                Debouncer owner = this.debouncer;
                c0_2 scope = this.scope;
                MediatorLiveData result = this.result;
                q_2 mapFunction = this.mapFunction;
                LiveData otherSource = this.sourceY;
                j_2.e(owner, "this$0");
                j_2.e(scope, "$scope");
                j_2.e(result, "$result");
                j_2.e(mapFunction, "$mapFunction");
                // In this branch the sourceY field holds sourceX.
                j_2.e(otherSource, "$sourceX");
                a1_2 job = owner.job;
                if (job != null) {
                    job.a(null);
                }
                // The changed value takes the second (Y) position, so mapFunction still receives
                // arguments in X, Y order whichever source fired.
                owner.job = a_2.i(scope, null, 0, new TwoSourceSwappedMapLambda(owner, result, mapFunction, otherSource, obj, null), 3, null);
                return;
            }
        }
    }
}
