// Stand-in for the house ad library's "Sponsored" badge (com.android.matrixad.ui.nativead.MatrixSponsoredView):
// a label, a placeholder shown before an ad binds, and a container for a network's AdChoices view.
package com.android.matrixad.ui.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import standin.PlaceholderFill;

public class MatrixSponsoredView extends LinearLayout {
    public final TextView labelView;
    public final View placeholderView;
    public final FrameLayout adChoicesContainer;

    public MatrixSponsoredView(Context context) {
        this(context, null);
    }

    public MatrixSponsoredView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelView = new TextView(context);
        labelView.setText(PlaceholderFill.SPONSORED);
        labelView.setVisibility(GONE);
        placeholderView = new View(context);
        adChoicesContainer = new FrameLayout(context);
        addView(labelView);
        addView(placeholderView);
        addView(adChoicesContainer);
    }

    public void setAdChoicesView(View view) {
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(view);
    }

    public void setSponsoredLabel(String label) {
        labelView.setText(label);
        labelView.setVisibility(VISIBLE);
        placeholderView.setVisibility(GONE);
    }
}
