/*
 * Draws a horizontal alpha slider for one base color, clipped to a rounded rectangle: a
 * checkerboard, then a gradient from the color made fully transparent to the color itself, then a
 * circular thumb placed by alphaFraction. onSizeChanged sets the cellSize, gradient and clip path
 * that onDraw relies on, and setColor rebuilds the gradient. Touches set alphaFraction and report
 * the resulting alpha, scaled by the color's own alpha, to the listener, while setAlpha moves the
 * thumb without notifying.
 */
package com.example.pdf.viewer.ui.comment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.binding.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AlphaChooseView extends View {
    public final Paint checkerPaint;
    public final Paint borderPaint;
    public float cellSize;
    public final RectF bounds;
    public LinearGradient shader;
    public final Path clipPath;
    public int color;
    /**
     * Thumb position in 0..1; the effective alpha is this fraction of the color's own alpha
     * channel.
     */
    public float alphaFraction;
    public AlphaChooseView.OnAlphaChangedListener listener;
    public final int thumbDiameter;
    public final int thumbStrokeWidth;

    public AlphaChooseView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(-2039584);
        this.checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bounds = new RectF();
        this.clipPath = new Path();
        this.color = -65536;
        this.alphaFraction = 1.0f;
        this.thumbDiameter = AppUtilsKt.viewDpToPx(this, 18.0f);
        this.thumbStrokeWidth = AppUtilsKt.viewDpToPx(this, 1.0f);
    }

    public interface OnAlphaChangedListener {
        void onAlphaChanged(int alpha);
    }

    /**
     * Truncates rather than rounds: a color alpha of 255 with fraction 0.5 gives 127.
     */
    private int getCurrAlpha() {
        int alpha = Color.alpha(this.color);
        float alphaFraction = this.alphaFraction * alpha;
        return (int) alphaFraction;
    }

    private int getCurrColor() {
        int red = Color.red(this.color);
        int green = Color.green(this.color);
        int blue = Color.blue(this.color);
        int alpha = this.getCurrAlpha();
        return Color.argb(alpha, red, green, blue);
    }

    // Draws the transparency checkerboard behind the gradient
    public final void drawCheckerboard(Canvas canvas) {
        // One extra row and column cover the partial cells at the right and bottom edges; only
        // cells whose x+y is even are painted, and the others show whatever lies behind.
        int h = (int)(this.getHeight() / this.cellSize) + 1;
        int w = (int)(this.getWidth() / this.cellSize) + 1;
        this.checkerPaint.setColor(-3881788);
        this.checkerPaint.setShader(null);
        if(h > 0) {
            int y = 0;
            do {
                if (w > 0) {
                    int x = 0;
                    do {
                        int sum = y + x;
                        if (sum % 2 == 0) {
                            this.bounds.set(0.0f, 0.0f, this.cellSize, this.cellSize);
                            this.bounds.offset(this.cellSize * ((float)x), this.cellSize * ((float)y));
                            canvas.drawRect(this.bounds, this.checkerPaint);
                        }

                        x = x + 1;
                    }
                    while(x < w);
                }

                y = y + 1;
            }
            while(y < h);
        }
    }

    public final void drawThumb(Canvas canvas) {
        // The thumb centre runs linearly with alphaFraction from left to width minus margin minus
        // radius; taking 5 dp as 5 px and 18 dp as 18 px with width 200, left is 11.5, the far end
        // is 188.5, and fraction 0.5 puts it at 100.
        float margin = AppUtilsKt.viewDpToPx(this, 5.0f) / 2.0f;
        float left = margin + this.thumbDiameter / 2.0f;
        float right = (this.getWidth() - margin - this.thumbDiameter / 2.0f - left) * this.alphaFraction + left;
        float middleY = this.getHeight() / 2.0f;
        this.borderPaint.setStrokeWidth(this.thumbStrokeWidth);
        canvas.drawCircle(right, middleY, this.thumbDiameter / 2.0f, this.borderPaint);
        this.checkerPaint.setShader(null);
        this.checkerPaint.setColor(this.getCurrColor());
        canvas.drawCircle(right, middleY, this.thumbDiameter / 2.0f - this.thumbStrokeWidth, this.checkerPaint);
    }

    public final void updateShader() {
        // Skipped until the view has a size, because the gradient spans the current width;
        // onSizeChanged calls this again once it does.
        if(this.getWidth() > 0) {
            int width = this.getWidth();
            if(this.getHeight() > 0) {
                int height = this.getHeight();
                int color = Color.argb(0, Color.red(this.color), Color.green(this.color), Color.blue(this.color));
                // Both ends share the same RGB, with alpha 0 at x = 0 and the color's alpha at x =
                // width, so the strip shows the color at every opacity over the checkerboard.
                this.shader = new LinearGradient(0.0f, height / 2.0f, (float)width, height / 2.0f, color, this.color, Shader.TileMode.MIRROR);
                this.invalidate();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if(!(this.getWidth() * this.getHeight() == 0)) {
            Path clip = this.clipPath;
            // Drawing order matters: checkerboard first, then the gradient over it, then the
            // thumb, then the border; restoreToCount in finally drops the clip even if a draw
            // throws.
            int saveCount = canvas.save();
            canvas.clipPath(clip);
            try {
                this.drawCheckerboard(canvas);
                this.bounds.set(0.0f, 0.0f, (float)this.getWidth(), (float)this.getHeight());
                this.checkerPaint.setShader(this.shader);
                canvas.drawRect(this.bounds, this.checkerPaint);
                this.drawThumb(canvas);
                float margin = AppUtilsKt.viewDpToPx(this, 5.0f);
                this.bounds.set(0.0f, 0.0f, (float)this.getWidth(), (float)this.getHeight());
                // The border straddles the clip edge, so only its inner half, one thumb stroke
                // width, stays visible.
                this.borderPaint.setStrokeWidth(((float)this.thumbStrokeWidth) * 2.0f);
                canvas.drawRoundRect(this.bounds, margin, margin, this.borderPaint);
            }
            finally {
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(w * h > 0) {
            int cell = AppUtilsKt.viewDpToPx(this, 9.0f);
            // Float division makes this come out at the 9 dp cell value itself.
            this.cellSize = ((float)w) / (((float)w) / cell);
            this.updateShader();
            int margin = AppUtilsKt.viewDpToPx(this, 5.0f);
            this.bounds.set(0.0f, 0.0f, (float)this.getWidth(), (float)this.getHeight());
            this.clipPath.reset();
            this.clipPath.addRoundRect(this.bounds, ((float)margin), ((float)margin), Path.Direction.CW);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getAction();
        // ACTION_DOWN is not handled here, but returning true below still claims the gesture, so
        // the move and up events arrive.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_CANCEL) {
            // Horizontal touch position maps to the alpha fraction
            float fraction = event.getX() / this.getWidth();
            if (fraction < 0.0f) {
                fraction = 0.0f;
            }
            if (fraction > 1.0f) {
                fraction = 1.0f;
            }
            // Example: with color alpha 255, a touch at x 50 of width 200 gives fraction 0.25 and
            // alpha 63; the listener fires only when this differs from the current truncated
            // alpha.
            int alpha = (int)(Color.alpha(this.color) * fraction);
            if (alpha != this.getCurrAlpha()) {
                AlphaChooseView.OnAlphaChangedListener listener = this.listener;
                if (listener != null) {
                    listener.onAlphaChanged(alpha);
                }
            }
            this.alphaFraction = fraction;
            this.invalidate();
        }
        return true;
    }

    public AlphaChooseView.OnAlphaChangedListener getListener() {
        return this.listener;
    }

    /**
     * Takes an alpha in 0..255 and never calls the listener; the fraction is alpha over 255
     * whatever the color's own alpha is.
     */
    public final void setAlpha(int alpha) {
        if(alpha != this.getCurrAlpha()) {
            this.alphaFraction = ((float)alpha) / 255.0f;
            this.invalidate();
        }
    }

    public final void setColor(int value) {
        // Only a changed color rebuilds the gradient, and updateShader invalidates only when the
        // view is sized.
        if(this.color != value) {
            this.color = value;
            this.updateShader();
        }
    }

    public final void setListener(AlphaChooseView.OnAlphaChangedListener value) {
        this.listener = value;
    }
}
