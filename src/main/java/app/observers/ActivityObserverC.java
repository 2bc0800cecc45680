/*
 * LiveData observer that forwards each value to PdfViewActivity. Type 0 updates the current page
 * from an Integer, and any other type passes a c_2 event to onPdfEvent.
 */
package app.observers;

import androidx.lifecycle.Observer;

import com.example.pdf.viewer.activities.PdfViewActivity;

public final class ActivityObserverC implements Observer {
    public final int type;
    public final PdfViewActivity activity;

    public ActivityObserverC(PdfViewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object setting) {
        // A value whose class does not match the branch's cast throws ClassCastException.
        switch (this.type) {
            case 0:
                PdfViewActivity.updateCurrentPage(this.activity, (Integer) setting);
                return;
            default:
                PdfViewActivity.onPdfEvent(this.activity, (com.github.barteksc.pdfviewer.c_2) setting);
                return;
        }
    }
}
