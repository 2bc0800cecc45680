/*
 * Routes ExitAdDialog callbacks: a plain dismiss only closes the dialog, while dismiss-and-finish
 * also finishes the activity that the given NativeExitAd was built with.
 */
package app.ads3;

import exitad.ExitAdDialog;

public final class ExitAdListener implements ExitAdDialog.Callback {

    public final ExitAdDialog dialog;
    public final NativeExitAd exitAd;

    public ExitAdListener(ExitAdDialog dialog, NativeExitAd exitAd) {
        this.dialog = dialog;
        this.exitAd = exitAd;
    }

    @Override
    public void onDismiss() {
        dialog.dismiss();
    }

    @Override
    public void onDismissAndFinish() {
        dialog.dismiss();
        exitAd.activity.finish();
    }
}
