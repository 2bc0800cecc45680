/*
 * Shows a dialog with a fixed theme and layout that closes on an outside touch or on its close
 * button, and exposes the layout's content container as the public contentFrame.
 */
package app.ads4;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.spdfreader.pdfviewer.R;

public class AdTriggerDialog extends Dialog {
    public final FrameLayout contentFrame;

    public AdTriggerDialog(@NonNull Context context) {
        super(context, R.style.AdMatrixDialogThemeDefault);
        setContentView(R.layout.ad_matrix_dialog_trigger_ad);
        setCanceledOnTouchOutside(true);

        contentFrame = findViewById(R.id.ad_matrix_dialog_trigger_ad_content);

        var closeBtn = findViewById(R.id.ad_matrix_dialog_trigger_close_button);
        closeBtn.setOnClickListener(v -> dismiss());
    }
}
