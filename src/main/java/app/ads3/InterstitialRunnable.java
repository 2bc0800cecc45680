/*
 * Wraps PdfInterstitialAd.showAd in a Runnable so the call can be posted or scheduled, for example
 * on a Handler.
 */
package app.ads3;

public final class InterstitialRunnable implements Runnable {
    public final PdfInterstitialAd owner;

    public InterstitialRunnable(PdfInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.showAd();
    }
}
