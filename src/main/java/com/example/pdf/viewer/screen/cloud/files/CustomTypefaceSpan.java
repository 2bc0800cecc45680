/*
 * A text span that renders its range with one fixed Typeface. The typeface is applied in both
 * updateDrawState and updateMeasureState, so measured and drawn text match.
 */
package com.example.pdf.viewer.screen.cloud.files;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public final void applyTypeface(Paint paint, Typeface applyTypeface) {
        int oldStyle;
        Typeface oldTypeface = paint.getTypeface();
        if (oldTypeface == null) {
            oldStyle = 0;
        } else {
            oldStyle = oldTypeface.getStyle();
        }

        // Style bits the old paint had but the new typeface lacks are faked. An old BOLD_ITALIC
        // style (3) with a NORMAL face (0) gives 3 & ~0 = 3, so fake bold and skew are both set.
        // With a BOLD face (1) it gives 3 & ~1 = 2, so only the skew is set.
        int fakeStyle = oldStyle & (~applyTypeface.getStyle());
        if ((fakeStyle & 0x01) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fakeStyle & 0x02) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(applyTypeface);
    }

    public CustomTypefaceSpan(Typeface typeFace, String family, int flags) {
        // The family passed to TypefaceSpan is an empty string when bit 0x02 of flags is set and
        // null otherwise. The family argument is not used.
        super((flags & 0x02) != 0 ? "" : null);
        Intrinsics.checkNotNullParameter(typeFace, "newType");
        this.typeface = typeFace;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        applyTypeface(ds, this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        applyTypeface(paint, this.typeface);
    }
}
