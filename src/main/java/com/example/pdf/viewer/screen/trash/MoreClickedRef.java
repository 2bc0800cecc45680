package com.example.pdf.viewer.screen.trash;

import app.model.TrashModel;

import gh.Function1;

import hh.Intrinsics;
import hh.i_2;

import vg.Unit;

/**
 * Bridges the adapter's item callback to TrashFragment.onMoreClicked; the argument must be a
 * TrashModel.
 */
public final class MoreClickedRef extends i_2 implements Function1 {
    public MoreClickedRef(Object receiver) {
        super(1, receiver, TrashFragment.class, "onMoreClicked", "onMoreClicked(Lcom/example/pdf/viewer/screen/trash/adapter/TrashModel;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        TrashModel file = (TrashModel) p1;
        Intrinsics.e(file, "p0");
        ((TrashFragment) this.receiver).onMoreClicked(file);
        return Unit.a;
    }
}
