/*
 * LiveData observer that forwards each value to PdfViewActivity by the type fixed at construction.
 * Type 0 handles a ViewState change, 1 applies night mode, and any other type handles a display
 * cutout change; the last two take Booleans.
 */
package app.observers;

import androidx.lifecycle.Observer;

import com.example.pdf.viewer.activities.PdfViewActivity;
import com.example.pdf.viewer.activities.ViewState;

public final class ActivityObserverD implements Observer {
    public final int type;
    public final PdfViewActivity activity;

    public ActivityObserverD(PdfViewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object setting) {
        // Types 2 and up all reach the cutout handler.
        switch (this.type) {
            case 0:
                PdfViewActivity.onReaderStateChanged(this.activity, (ViewState) setting);
                return;
            case 1:
                PdfViewActivity.applyNightMode(this.activity, (Boolean) setting);
                return;
            default:
                PdfViewActivity.handleDisplayCutoutChange(this.activity, (Boolean) setting);
                return;
        }
    }
}
