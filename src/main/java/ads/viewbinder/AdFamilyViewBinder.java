/*
 * Fills a caller-supplied set of native ad views from an AdFamilyContent and hands back the same
 * root view, not a wrapper. Each optional slot is filled only when present. Clicks on the root or
 * the call-to-action button both open the content.
 */
package ads.viewbinder;

import android.view.View;
import android.view.ViewGroup;

import com.android.library.adfamily.loader.AdFamilyContent;
import com.android.matrixad.ui.nativead.MatrixSponsoredView;

import adview.NativeAdViews;
import adview.UnifiedNativeAd;

public class AdFamilyViewBinder implements UnifiedNativeAd {

    public final AdFamilyContent content;

    public AdFamilyViewBinder(AdFamilyContent content) {
        this.content = content;
    }

    @Override
    public View createView(NativeAdViews views) {
        // Detaching first lets the caller attach the returned root to a new container, since
        // adding a view that already has a parent throws IllegalStateException.
        if (views.rootView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) views.rootView.getParent();
            parent.removeView(views.rootView);
        }

        if (views.sponsoredView != null) {
            MatrixSponsoredView sponsoredView = views.sponsoredView;
            // Shows the label over the placeholder and empties the AdChoices container, because
            // nothing is put into it here.
            sponsoredView.labelView.setVisibility(View.VISIBLE);
            sponsoredView.placeholderView.setVisibility(View.GONE);
            sponsoredView.adChoicesContainer.removeAllViews();
        }

        if (views.iconView != null) {
            views.iconView.setMediaUrl(this.content.iconUrl);
        }

        if (views.mediaView != null) {
            views.mediaView.setMediaUrl(this.content.imageUrl);
        }

        if (views.headlineView != null) {
            views.headlineView.setText(this.content.title);
        }

        if (views.bodyView != null) {
            views.bodyView.setText(this.content.description);
        }

        // One listener is shared by the root and the button, and it reads the root's context when
        // the click happens.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdFamilyViewBinder.this.content.open(views.rootView.getContext());
            }
        };

        if (views.callToActionButton != null) {
            views.callToActionButton.setText(this.content.actionText);
            views.callToActionButton.setOnClickListener(clickListener);
        }

        views.rootView.setOnClickListener(clickListener);
        return views.rootView;
    }
}
