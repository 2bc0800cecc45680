package com.example.pdf.viewer.screen.trash;

import com.example.pdf.viewer.database.trash.TrashItem;

import gh.Function1;

import hh.Intrinsics;
import hh.i_2;

import vg.Unit;

/**
 * Bridges a one-argument callback to TrashFragment.onDeleteClicked; the argument must be a
 * TrashItem.
 */
public final class DeleteClickedRef extends i_2 implements Function1 {




    @Override
    public Object invoke(Object p1) {

        TrashItem item = (TrashItem) p1;
        Intrinsics.e(item, "p0");
        ((TrashFragment) this.receiver).onDeleteClicked(item);
        return Unit.a;

    }

    /**
     * The receiver must be a TrashFragment or invoke fails on the cast.
     */
    public DeleteClickedRef(Object receiver) {
        super(1, receiver, TrashFragment.class, "onDeleteClicked", "onDeleteClicked(Lcom/example/pdf/viewer/database/trash/TrashItem;)V", 0);

    }
}
