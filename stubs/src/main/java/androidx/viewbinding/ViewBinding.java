// Stand-in for androidx.viewbinding:viewbinding's ViewBinding (the artifact is not on Maven Central):
// the one member the binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
