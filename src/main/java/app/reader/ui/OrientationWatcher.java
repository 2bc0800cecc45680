/*
 * Reads device orientation sensor updates and shakes the activity's orientation button when the
 * physical pose disagrees with the orientation set in the view model: held upright while LANDSCAPE
 * is set, or held sideways while PORTRAIT is set. The shaking flag records which pose was seen
 * last, so each pose change is acted on once rather than on every reading.
 */
package app.reader.ui;

import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.pdf.data.Orientation;

import com.example.pdf.viewer.activities.PdfViewActivity;
import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

public final class OrientationWatcher extends OrientationEventListener {
    public final PdfViewActivity activity;
    /**
     * True after an upright reading and false after a sideways one. It starts false, so the first
     * upright reading is acted on.
     */
    public boolean shaking;

    public OrientationWatcher(PdfViewActivity activity) {
        super(activity.getApplicationContext());
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        View orientationBtn;
        Orientation orientation = (Orientation) this.activity.getViewModel().getOrientation().getValue();
        // While no orientation is chosen, readings are ignored and the flag stays as it is.
        if (orientation == null) {
            return;
        }
        // Example: 275 falls in 260..280 and counts as sideways, while 5 or 355 count as upright.
        // Readings between these bands change nothing.
        int angle = Math.abs(degrees);
        // Device held sideways: near 90 or 270 degrees
        boolean sideways = (260 <= angle && angle <= 280) || (80 <= angle && angle <= 100);
        // Device held upright: near 0 or 180 degrees
        boolean upright = !(angle < 350 && angle > 10) || (170 <= angle && angle <= 190);
        if (upright && !this.shaking) {
            if (orientation == Orientation.LANDSCAPE) {
                orientationBtn = this.activity.getBinding().orientationBtn;
                Intrinsics.checkNotNullExpressionValue(orientationBtn, "activity.binding.orientationBtn");
                orientationBtn.startAnimation(AnimationUtils.loadAnimation(orientationBtn.getContext(), R.anim.shake_anim));
            }
            this.shaking = true;
        } else if (sideways && this.shaking) {
            if (orientation == Orientation.PORTRAIT) {
                orientationBtn = this.activity.getBinding().orientationBtn;
                Intrinsics.checkNotNullExpressionValue(orientationBtn, "activity.binding.orientationBtn");
                orientationBtn.startAnimation(AnimationUtils.loadAnimation(orientationBtn.getContext(), R.anim.shake_anim));
            }
            this.shaking = false;
        }
    }
}
