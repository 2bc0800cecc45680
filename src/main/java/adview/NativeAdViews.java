package adview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.matrixad.ui.nativead.MatrixMediaView;
import com.android.matrixad.ui.nativead.MatrixSponsoredView;

/**
 * The slot views of a native ad layout; a slot the layout lacks stays null.
 */
public class NativeAdViews {
    public final View rootView;
    public final Object extra;
    public MatrixMediaView iconView;
    public TextView headlineView;
    public TextView bodyView;
    public Button callToActionButton;
    public MatrixMediaView mediaView;
    public MatrixSponsoredView sponsoredView;

    public NativeAdViews(View rootView, Object extra) {
        this.rootView = rootView;
        this.extra = extra;
    }
}
