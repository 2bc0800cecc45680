/*
 * Shows a stroke thickness as a horizontal pill: onDraw centres a rounded rectangle that is width
 * wide and height tall in the view and fills it with color. The size comes from dp defaults or XML
 * attributes, and setStrokeWidth later changes only the thickness.
 */
package com.example.pdf.viewer.ui.comment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.spdfreader.pdfviewer.R;

import app.binding.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DrawSizeView extends View {
    public final RectF rect;
    public final Paint paint;
    public int height;
    public int width;
    public int color;

    public DrawSizeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.height = AppUtilsKt.viewDpToPx(this, 2.0f);
        this.width = AppUtilsKt.viewDpToPx(this, 24.0f);
        this.color = -16776961;
        this.rect = new RectF();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (attrs != null) {
            // Attributes are read by styleable index, with the current field as the fallback;
            // color goes through setColor, which also invalidates.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawSizeView);
            Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr…R.styleable.DrawSizeView)");
            this.height = a.getDimensionPixelSize(2, this.height);
            this.width = a.getDimensionPixelSize(1, this.width);
            this.setColor(a.getColor(0, this.color));
            a.recycle();
        }
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int value) {
        this.color = value;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(!(this.getWidth() * this.getHeight() == 0) && canvas != null) {
            float centerX = this.getWidth() / 2.0f;
            float centerY = this.getHeight() / 2.0f;
            this.rect.set(centerX - ((float)this.width) / 2.0f, centerY - ((float)this.height) / 2.0f, centerX + ((float)this.width) / 2.0f, centerY + ((float)this.height) / 2.0f);
            this.paint.setColor(this.color);
            // A corner radius of half the height makes both ends fully round, so at the default 2
            // dp by 24 dp the bar is a capsule with semicircular ends of radius 1 dp.
            canvas.drawRoundRect(this.rect, ((float)this.height) / 2.0f, ((float)this.height) / 2.0f, this.paint);
        }
    }

    public final void setStrokeWidth(float size) {
        // Takes a size in dp, not pixels, and converts it before storing it as the bar height;
        // width is left unchanged.
        this.height = AppUtilsKt.viewDpToPx(this, size);
        this.invalidate();
    }
}
