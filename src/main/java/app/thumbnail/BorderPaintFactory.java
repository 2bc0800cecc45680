/*
 * Builds the border stroke paint from the transformation's width and color when its lazy paint is
 * first read.
 */
package app.thumbnail;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BorderPaintFactory extends Lambda implements Function0 {

    public final RoundedBitmapTransformation transformation;

    public BorderPaintFactory(RoundedBitmapTransformation transformation) {
        super(0);
        this.transformation = transformation;
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint(6);
        RoundedBitmapTransformation transformation = this.transformation;
        // The stroke straddles the bitmap edge, where the canvas is clipped, so strokeWidth 2
        // gives a 4 px stroke with 2 px visible.
        paint.setStrokeWidth(transformation.strokeWidth * 2);
        paint.setColor(transformation.color);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
