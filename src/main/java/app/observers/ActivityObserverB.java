/*
 * LiveData observer that forwards each value to PdfViewActivity. Type 0 updates the total page
 * count from an Integer, and any other type handles a Boolean system-bars change.
 */
package app.observers;

import androidx.lifecycle.Observer;

import com.example.pdf.viewer.activities.PdfViewActivity;

public final class ActivityObserverB implements Observer {
    public final int type;
    public final PdfViewActivity activity;

    public ActivityObserverB(PdfViewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object setting) {
        // One instance observes one source, since type never changes after construction.
        switch (this.type) {
            case 0:
                PdfViewActivity.updateTotalPage(this.activity, (Integer) setting);
                return;
            default:
                PdfViewActivity.onSystemBarsChanged(this.activity, (Boolean) setting);
                return;
        }
    }
}
