package adview;

import android.view.View;

/**
 * A loaded native ad of any network, bound into a layout's slot views on demand.
 */
public interface UnifiedNativeAd {
    View createView(NativeAdViews views);
}
