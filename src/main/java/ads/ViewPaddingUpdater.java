package ads;

import android.view.View;

import gh.l_2;

import hh.k_2;

public final class ViewPaddingUpdater extends k_2 implements l_2 {
    public final View view;

    public ViewPaddingUpdater(View view) {
        super(1);
        this.view = view;
    }

    @Override // gh.l_2
    public Object invoke(Object obj) {
        View view = this.view;
        // The argument must be a Number. The padding change is posted to the view's queue instead
        // of being applied in the calling thread.
        view.post(new UiTask(view, ((Number) obj).intValue()));
        return vg.l_2.a;
    }
}
