/*
 * Single-method callback that hands its implementer one int, h.
 */
package app.banner;

public interface BannerSizeListener {
    void onSizeBannerChanged(int h);
}
