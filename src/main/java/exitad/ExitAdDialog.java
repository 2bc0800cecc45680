package exitad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.spdfreader.pdfviewer.R;

import java.util.List;

import app.ads2.AdPlacement;

/**
 * The dialog shown on Back: a native ad above two buttons, one that only closes the dialog and
 * one that closes it and leaves the app; callback decides what each does.
 */
public class ExitAdDialog extends Dialog {
    public final Context hostContext;
    public final FrameLayout adContainer;
    public List<AdPlacement> adUnits;
    public Callback callback;

    public ExitAdDialog(Activity activity) {
        super(activity);
        this.hostContext = activity;
        setContentView(R.layout.ad_exit_dialog);
        adContainer = findViewById(R.id.ad_exit_container);
        findViewById(R.id.ad_exit_cancel).setOnClickListener(v -> {
            if (callback != null) callback.onDismiss();
        });
        findViewById(R.id.ad_exit_confirm).setOnClickListener(v -> {
            if (callback != null) callback.onDismissAndFinish();
        });
    }

    public interface Callback {
        void onDismiss();

        void onDismissAndFinish();
    }
}
