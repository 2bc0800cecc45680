package app.thumbnail;

import android.graphics.Paint;

public final class ThumbnailPaints {

    /**
     * Flags 6 mean filter plus dither. Every transformation shares this one Paint, so nothing may
     * change it.
     */
    public static final Paint PAINT = new Paint(6);

}
