// Stand-in for MoPub's CloseableLayout (com.mopub.common), which Maven Central does not serve: a frame
// with a close button (t) that tells its OnCloseListener (r) when it is closed. Only the members the
// app's click dispatchers call.
package com.mopub.common;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CloseableLayout extends FrameLayout {
    public interface OnCloseListener {
        void onClose();
    }

    /** The close button. */
    public final View t;
    /** Told when the layout is closed; may be unset. */
    public OnCloseListener r;

    public CloseableLayout(Context context) {
        super(context);
        t = new View(context);
        addView(t);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        r = listener;
    }

    /** Closes the layout: tells the listener, if any. */
    public void a() {
        if (r != null) {
            r.onClose();
        }
    }

    /** Runs after a close tap's pressed state: the close button takes taps again. */
    public final class b_2 implements Runnable {
        public b_2(Object unused) {
        }

        @Override
        public void run() {
            t.setEnabled(true);
        }
    }
}
