/*
 * Relays LiveData updates to static AllFileFragment handlers, with kind selecting which stream
 * this instance observes.
 */
package allfiles;

import androidx.lifecycle.Observer;

import com.example.pdf.viewer.screen.home.device.AllFileFragment;

import java.util.List;

public final class AllFileListObserver implements Observer {

    public final int kind;

    public AllFileListObserver(AllFileFragment allFileFragment, final int kind) {
        this.kind = kind;
        this.fragment = allFileFragment;
    }

    public final AllFileFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 expects a List and calls onPdfFilesChanged; every other kind expects an Integer
        // for onTotalFilesChanged, and a value of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                AllFileFragment.onPdfFilesChanged(this.fragment, (List) obj);
                return;
            default:
                AllFileFragment.onTotalFilesChanged(this.fragment, (Integer) obj);
                return;
        }
    }
}
