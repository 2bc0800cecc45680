package app.lifecycle.transform;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import g.a_2;

import gh.r_2;

import hh.j_2;

import ph.a1_2;
import ph.c0_2;

/**
 * One instance per source of a three-source merge, sharing one Debouncer and its job. The changed
 * value is placed in its own position, and the other two sources are passed in X, Y, Z order.
 */
public final class TripleSourceObserver implements Observer {
    // 0, 1, 2: the changed value comes from sourceX, sourceY or sourceZ
    public final int branch;
    public final Debouncer debouncer;
    public final r_2 mapFunction;
    public final MediatorLiveData result;
    public final c0_2 scope;
    /**
     * The two fields hold the sources other than the changed one: Y and Z for branch 0, X and Z
     * for branch 1, X and Y for branch 2. Their names only match branch 1.
     */
    public final LiveData sourceX;
    public final LiveData sourceZ;

    public TripleSourceObserver(Debouncer debouncer, c0_2 scope, MediatorLiveData result, r_2 mapFunction, LiveData firstOther, LiveData secondOther, int branch) {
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
        Debouncer owner = this.debouncer;
        c0_2 scope = this.scope;
        MediatorLiveData result = this.result;
        r_2 mapFunction = this.mapFunction;
        LiveData firstOther = this.sourceX;
        LiveData secondOther = this.sourceZ;
        switch (this.branch) {
            case 0:
                j_2.e(owner, "this$0");
                j_2.e(scope, "$scope");
                j_2.e(result, "$result");
                j_2.e(mapFunction, "$mapFunction");
                j_2.e(firstOther, "$sourceY");
                j_2.e(secondOther, "$sourceZ");
                // The pending job is cancelled first, so a slower earlier job cannot finish after
                // a newer change.
                a1_2 job = owner.job;
                if (job != null) {
                    job.a(null);
                }
                // The changed value is X. The other two arguments are Y and Z.
                owner.job = a_2.i(scope, null, 0, new ThreeSourceMapLambda(owner, result, mapFunction, obj, firstOther, secondOther, null), 3, null);
                return;
            case 1:
                j_2.e(owner, "this$0");
                j_2.e(scope, "$scope");
                j_2.e(result, "$result");
                j_2.e(mapFunction, "$mapFunction");
                j_2.e(firstOther, "$sourceX");
                j_2.e(secondOther, "$sourceZ");
                a1_2 job2 = owner.job;
                if (job2 != null) {
                    job2.a(null);
                }
                // The changed value is Y, placed between X and Z.
                owner.job = a_2.i(scope, null, 0, new ThreeSourceSwappedMapLambda(owner, result, mapFunction, firstOther, obj, secondOther, null), 3, null);
                return;
            default:
                j_2.e(owner, "this$0");
                j_2.e(scope, "$scope");
                j_2.e(result, "$result");
                j_2.e(mapFunction, "$mapFunction");
                j_2.e(firstOther, "$sourceX");
                j_2.e(secondOther, "$sourceY");
                a1_2 job3 = owner.job;
                if (job3 != null) {
                    job3.a(null);
                }
                // The changed value is Z, placed after X and Y.
                owner.job = a_2.i(scope, null, 0, new ThreeSourceTrailingMapLambda(owner, result, mapFunction, firstOther, secondOther, obj, null), 3, null);
                return;
        }
    }
}
