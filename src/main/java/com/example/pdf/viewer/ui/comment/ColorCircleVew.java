/*
 * Draws a colored swatch circle of circleDiameter centred in the view with a thin outline. When
 * the view's selected state is set, it also draws a second ring of selectedDiameter around it.
 * Sizes and colors start from dp-based defaults that XML attributes may override, and setColor
 * changes only the fill and requests a redraw.
 */
package com.example.pdf.viewer.ui.comment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.spdfreader.pdfviewer.R;

import app.binding.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ColorCircleVew extends View {
    public int borderWidth;
    public int borderColor;
    public int selectedBorderWidth;
    public int selectedBorderColor;
    public int selectedDiameter;
    public int circleDiameter;
    public int fillColor;
    public final Paint strokePaint;
    public final Paint fillPaint;

    public ColorCircleVew(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.borderWidth = AppUtilsKt.viewDpToPx(this, 1.0f);
        this.borderColor = -2039584;
        this.selectedBorderWidth = AppUtilsKt.viewDpToPx(this, 1.0f);
        this.selectedBorderColor = -4342339;
        this.selectedDiameter = AppUtilsKt.viewDpToPx(this, 34.0f);
        this.circleDiameter = AppUtilsKt.viewDpToPx(this, 28.0f);
        this.fillColor = -16777216;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        this.strokePaint = paint;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (attrs != null) {
            // Each attribute is looked up by its index in the ColorCircleVew styleable and falls
            // back to the default set just above when absent; recycle releases the TypedArray
            // after all values are copied into fields.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorCircleVew);
            Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr…styleable.ColorCircleVew)");
            this.borderWidth = a.getDimensionPixelSize(6, this.borderWidth);
            this.borderColor = a.getColor(5, this.borderColor);
            this.selectedBorderWidth = a.getDimensionPixelSize(3, this.selectedBorderWidth);
            this.selectedBorderColor = a.getColor(2, this.selectedBorderColor);
            this.selectedDiameter = a.getDimensionPixelSize(1, this.selectedDiameter);
            this.circleDiameter = a.getDimensionPixelSize(4, this.circleDiameter);
            this.fillColor = a.getColor(0, this.fillColor);
            a.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while either dimension is zero or no canvas is given.
        if(!(this.getWidth() * this.getHeight() == 0) && canvas != null) {
            float centreX = this.getWidth() / 2.0f;
            float centreY = this.getHeight() / 2.0f;
            this.fillPaint.setColor(this.fillColor);
            // The fill goes down before the outline, so the stroke, centred on the same radius,
            // sits on top of the fill's edge.
            canvas.drawCircle(centreX, centreY, ((float)this.circleDiameter) / 2.0f, this.fillPaint);
            this.strokePaint.setStrokeWidth(this.borderWidth);
            this.strokePaint.setColor(this.borderColor);
            canvas.drawCircle(centreX, centreY, ((float)this.circleDiameter) / 2.0f, this.strokePaint);
            // The selection ring reuses strokePaint, so its width and color are set again on every
            // draw; with the defaults it is 34 dp across against the 28 dp swatch, leaving 3 dp
            // between the two radii.
            if(this.isSelected()) {
                this.strokePaint.setStrokeWidth(this.selectedBorderWidth);
                this.strokePaint.setColor(this.selectedBorderColor);
                canvas.drawCircle(centreX, centreY, ((float)this.selectedDiameter) / 2.0f, this.strokePaint);
            }
        }
    }

    public final void setColor(int color) {
        this.fillColor = color;
        this.invalidate();
    }
}
