package adapi;

import adevents.AdEventListener;

/** Something that reports to an ad event listener (pdf.PdfTouchHandler's ad-loader half). */
public interface AdLoader {
    void setEventListener(AdEventListener adEventListener);
}
