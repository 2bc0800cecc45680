// Stand-in helper shared by the ad-network stand-ins (AdMob, Audience Network, the house ad library):
// builds the plain placeholder ad and its full-screen placeholder screen. Not part of any SDK.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PlaceholderFill {
    public static final String HEADLINE = "Sample ad";
    public static final String BODY = "A placeholder ad served by the ad stand-in.";
    public static final String ACTION = "Open";
    public static final String SPONSORED = "Sponsored";

    private PlaceholderFill() {
    }

    /** An empty unit gets no fill. */
    public static boolean fills(String unitId) {
        return unitId != null && !unitId.isEmpty();
    }

    /** The solid-colour image of the placeholder ad. */
    public static Drawable image() {
        return new ColorDrawable(Color.rgb(0x42, 0x85, 0xF4));
    }

    /** Opens a plain full-screen placeholder screen; onDismiss runs once it is closed. */
    public static Dialog showScreen(Activity activity, final Runnable onDismiss) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackground(image());
        TextView headline = new TextView(activity);
        headline.setText(HEADLINE);
        root.addView(headline);
        TextView body = new TextView(activity);
        body.setText(BODY);
        root.addView(body);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
        return dialog;
    }
}
