/*
 * Touch listener that moves the controller's comment motion layout back to its start state on each
 * ACTION_DOWN. It returns false, so the touched view still receives and handles the event.
 */
package app.reader.ui;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class MotionStartListener implements View.OnTouchListener {
    public final CommentController owner;

    public MotionStartListener(CommentController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CommentController controller = this.owner;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        if (event.getAction() == 0) {
            controller.getBinding().commentMotion.transitionToStart();
        }
        return false;
    }
}
