package exitad;

import android.view.View;

import adevents.AdEventListener;

/**
 * Shows the exit dialog's ad area once its ad loads and hides it when none fills.
 */
public final class ExitAdViewListener extends AdEventListener {
    public final ExitAdDialog dialog;

    public ExitAdViewListener(ExitAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        dialog.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad() {
        dialog.adContainer.setVisibility(View.GONE);
    }
}
