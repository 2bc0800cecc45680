/*
 * Previews a stroke setting as a wavy line. buildPath turns the view size and strokeWidth into an
 * S-shaped path of two circular arcs, and onDraw strokes it with round caps and joins in the
 * current color. setStrokeWidth rebuilds the path, but that does nothing until the view has a
 * size, so onSizeChanged builds it again once layout gives one.
 */
package com.example.pdf.viewer.ui.comment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.spdfreader.pdfviewer.R;

import app.binding.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DrawSizePreviewView extends View {
    public final Paint paint;
    public int strokeWidth;
    public int color;
    public final Path path;

    public DrawSizePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.strokeWidth = AppUtilsKt.viewDpToPx(this, 6.0f);
        this.color = -16776961;
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.paint = strokePaint;
        this.path = new Path();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawSizePreviewView);
            Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr…able.DrawSizePreviewView)");
            this.setStrokeWidth(a.getDimensionPixelSize(1, this.strokeWidth));
            this.setColor(a.getColor(0, this.color));
            a.recycle();
        }
    }

    public final int getStrokeWidth() {
        return this.strokeWidth;
    }

    public final int getColor() {
        return this.color;
    }

    public final void setStrokeWidth(int value) {
        this.strokeWidth = value;
        this.paint.setStrokeWidth(((float)value));
        this.buildPath();
        this.invalidate();
    }

    public final void setColor(int value) {
        this.color = value;
        this.paint.setColor(value);
        this.invalidate();
    }

    // Builds a wave-shaped preview stroke out of two opposite arcs
    public final void buildPath() {
        if(!(this.getWidth() * this.getHeight() == 0)) {
            // The path is inset by a full stroke width on every side, so the round caps and the
            // stroke's outer half stay inside the view.
            float inset = this.strokeWidth;
            float pathWidth = ((float)this.getWidth()) - inset * 2.0f;
            float pathHeight = ((float)this.getHeight()) - inset * 2.0f;
            // Each arc spans a quarter of the width either side of its centre x, so radius =
            // (w/4)/sin(angle) and offset = (w/4)/tan(angle) put both arc ends on the horizontal
            // midline. Example: a 100 by 100 path gives angle 45°, radius 35.36 and offset 25, so
            // the first arc runs from (0,50) through (25,60.36) to (50,50), and the second from
            // (50,50) through (75,39.64) to (100,50), before the inset is added.
            float angle = (float)Math.atan(((double)(pathHeight / pathWidth)));
            float radius = (float)Math.sin(((double)angle));
            radius = ((float)(pathWidth * 0.25 / ((double)radius)));
            float centerOffset = (float)Math.tan(((double)angle));
            centerOffset = ((float)(pathWidth * 0.25 / ((double)centerOffset)));
            float degrees = (float)Math.toDegrees(((double)angle));
            RectF oval = new RectF();
            this.path.reset();
            float firstX = pathWidth * 0.25f;
            float firstY = pathHeight * 0.5f - centerOffset;
            oval.set(firstX - radius, firstY - radius, firstX + radius, firstY + radius);
            oval.offset(inset, inset);
            // Starting at 90+angle and sweeping backwards centres the first arc on 90°, the lowest
            // point of its circle on screen, so it bends down; the second arc is centred on 270°
            // and bends up, and arcTo joins it to the first arc's end.
            this.path.addArc(oval, degrees + 90.0f, -degrees * 2.0f);
            float secondX = pathWidth * 0.75f;
            float secondY = pathHeight * 0.5f + centerOffset;
            oval.set(secondX - radius, secondY - radius, secondX + radius, secondY + radius);
            oval.offset(inset, inset);
            this.path.arcTo(oval, 270.0f - degrees, 2.0f * degrees);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(!(this.getWidth() * this.getHeight() == 0)) {
            if(canvas != null) {
                canvas.drawPath(this.path, this.paint);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(w * h > 0) {
            this.buildPath();
        }
    }
}
