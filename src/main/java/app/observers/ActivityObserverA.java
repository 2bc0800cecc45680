/*
 * LiveData observer that passes each new value to a PdfViewActivity handler chosen by the type
 * fixed at construction. Type 0 applies PdfSettings, and any other value handles an Orientation
 * change.
 */
package app.observers;

import androidx.lifecycle.Observer;

import app.pdf.data.Orientation;
import app.settings.PdfSettings;
import com.example.pdf.viewer.activities.PdfViewActivity;

public final class ActivityObserverA implements Observer {
    public final int type;

    public final PdfViewActivity activity;

    public ActivityObserverA(PdfViewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object settings) {
        // The cast must match the observed data, or ClassCastException is thrown when a value is
        // delivered.
        switch (this.type) {
            case 0:
                PdfViewActivity.applyPdfSettings(this.activity, (PdfSettings) settings);
                return;
            default:
                PdfViewActivity.onOrientationChanged(this.activity, (Orientation) settings);
                return;
        }
    }
}
