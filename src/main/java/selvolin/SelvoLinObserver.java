/*
 * Lifecycle Observer that forwards each change to a static handler on the fragment. kind 0 passes
 * a List to onCloudFilesChanged, and any other kind passes a Boolean to onErrorChanged.
 */
package selvolin;

import androidx.lifecycle.Observer;

import com.example.pdf.viewer.screen.cloud.files.SelvoLinFragment;

import java.util.List;

public final class SelvoLinObserver implements Observer {

    public final int kind;

    public final SelvoLinFragment fragment;

    public SelvoLinObserver(SelvoLinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                SelvoLinFragment.onCloudFilesChanged(this.fragment, (List) obj);
                return;
            default:
                // A value that is not a Boolean fails here with ClassCastException.
                SelvoLinFragment.onErrorChanged(this.fragment, (Boolean) obj);
                return;
        }
    }

}
