// Stand-in for the house ad library's media slot (com.android.matrixad.ui.nativead.MatrixMediaView),
// not served on Maven Central: holds a network's media view, or shows the plain placeholder image for
// a media URL (nothing is fetched).
package com.android.matrixad.ui.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import standin.PlaceholderFill;

public class MatrixMediaView extends FrameLayout {
    public MatrixMediaView(Context context) {
        super(context);
    }

    public MatrixMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(View mediaView) {
        removeAllViews();
        if (mediaView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mediaView.getParent()).removeView(mediaView);
        }
        addView(mediaView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMediaUrl(String url) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageDrawable(PlaceholderFill.image());
        image.setContentDescription(url);
        setMediaView(image);
    }
}
