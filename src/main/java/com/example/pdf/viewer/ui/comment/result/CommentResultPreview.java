/*
 * Draws a small preview of a comment annotation. Callers set color, text size, stroke width and
 * either text or path data, then call setType, the only setter that invalidates. onDraw picks a
 * drawing by the type's enum position: a box blended over the text, a line through or under the
 * text, plain text in the chosen size and color, or a freehand path scaled to fill the view. Text
 * is cut to the view width first, and all drawing reuses preallocated paints, rects and a matrix.
 */
package com.example.pdf.viewer.ui.comment.result;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.PathParser;

import app.binding.AppUtilsKt;

import app.pdf.data.PdfUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import model.AnnotationType;

public final class CommentResultPreview extends View {

    /**
     * Annotation color as an ARGB int; -1 is opaque white.
     */
    public int color = -1;
    /**
     * In dp, converted on draw; only the plain-text drawing uses it.
     */
    public float textSize = 14.0F;
    /**
     * Used both as the path paint width and as the inset from each edge in the path drawing.
     */
    public float strokeWidth = 2.0F;
    /**
     * Kept as given; the parsed Path and its bounds are what onDraw uses.
     */
    public String pathString = "";
    /**
     * Filled by setPathString from the parsed path and used to map it into the view.
     */
    public final RectF pathBounds = new RectF();
    public final Matrix matrix = new Matrix();
    /**
     * Flag 1 is ANTI_ALIAS_FLAG; the same paint fills the box and the lines, with its blend mode
     * set in each case.
     */
    public final Paint shapePaint = new Paint(1);
    public final TextPaint textPaint = new TextPaint(1);
    public final Paint strokePaint;
    public final Rect textBounds;
    public final RectF textRect;

    /**
     * DARKEN in light mode and LIGHTEN in night mode, used only for the box drawing.
     */
    public final PorterDuffXfermode lightModeXfermode;
    public final PorterDuffXfermode darkModeXfermode;

    /**
     * Text and path exclude each other: setText clears path, and setPathString clears text.
     */
    public String text;
    public Path path;
    public AnnotationType type;

    public CommentResultPreview(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        // Round stroke paint for drawing paths
        strokePaint = new Paint(1);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        // Reusable objects to avoid allocations in onDraw
        textBounds = new Rect();
        textRect = new RectF();

        // Xfermode objects created once
        lightModeXfermode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
        darkModeXfermode = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);
    }

    // Helper that ellipsizes text based on measured character width and view width
    static public String ellipsize(
            CommentResultPreview commentResultPreview,
            String text,
            float textSize,
            int mask) {

        // Mask bit 1 replaces textSize with 14. Callers that set this bit have the cut measured
        // at 14dp.
        if ((mask & 1) != 0) {
            textSize = 14f;
        }

        // Side effect: textPaint takes this size, which callers set again before drawing. The
        // width of "0" stands in for every character, so the limit is a character count, not a
        // measured fit.
        commentResultPreview.textPaint.setTextSize(AppUtilsKt.viewDpToPx(commentResultPreview, textSize));
        float charWidth = commentResultPreview.textPaint.measureText("0");
        float maxChars = (float) commentResultPreview.getWidth() / charWidth;
        // Example: width 300 px and a "0" width of 20 px allow 15 characters; a 20-character text
        // becomes its first 15 plus " ...", 19 in all.
        if (text.length() > maxChars) {
            String sub = text.substring(0, (int) maxChars);
            Intrinsics.checkNotNullExpressionValue(sub, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return sub + " ...";
        } else {
            return text;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        int n = width * height;
        boolean isReady = n != 0;
        // A zero width or height means the view is not laid out yet, so nothing is drawn.
        if (isReady && canvas != null) {
            AnnotationType type = this.type;
            int textColor;
            if (type != null) {
                // Branches on the enum's declaration order, so reordering AnnotationType changes
                // which drawing each type gets.
                switch (type.ordinal()) {
                    case 0: {           // rounded box behind the text

                        String sourceText = this.text;
                        if (sourceText != null) {
                            String displayText = ellipsize(
                                    this, sourceText, 0.0F, 1);
                            // ellipsize already left the paint at 14 dp; this sets it again before
                            // measuring and drawing.
                            this.textPaint.setTextSize(AppUtilsKt.viewDpToPx(this, 14.0F));

                            TextPaint paint = this.textPaint;

                            textColor = -1; // white text in night mode
                            Context context = this.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");

                            if (PdfUtilsKt.isNightMode(context)) {
                                this.shapePaint.setXfermode(this.darkModeXfermode);
                                this.shapePaint.setColor(this.color);

                            } else {
                                this.shapePaint.setXfermode(this.lightModeXfermode);
                                this.shapePaint.setColor(this.color);
                                textColor = Color.BLACK;
                            }
                            paint.setColor(textColor);

                            // The text is drawn first, then the box over it; the DARKEN or LIGHTEN
                            // blend mixes the box color with the text and background beneath
                            // rather than covering them.
                            this.drawCenteredText(canvas, displayText, this.textPaint);
                            float cornerRadius = (float) AppUtilsKt.viewDpToPx(this, 2.0F);

                            // computeTextRect returns the shared textRect, here padded 2 dp on the
                            // sides and 1 dp top and bottom.
                            android.graphics.RectF shapeRect = this.computeTextRect(this.textPaint, displayText, true);
                            canvas.drawRoundRect(shapeRect, cornerRadius, cornerRadius, this.shapePaint);
                        }
                        break;
                    }
                    case 2: {              // line through the middle of the text

                        String sourceText = this.text;
                        if (sourceText != null) {
                            String displayText = ellipsize(this,
                                    sourceText, 0.0F, 1);
                            // Clears the blend mode the box drawing may have left, so the line
                            // paints plainly.
                            this.shapePaint.setXfermode(null);
                            this.shapePaint.setColor(this.color);
                            this.textPaint.setTextSize(AppUtilsKt.viewDpToPx(this, 14.0F));

                            TextPaint paint = this.textPaint;

                            textColor = -1; // white text in night mode
                            Context context = this.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            if (PdfUtilsKt.isNightMode(context)) {

                            } else {
                                textColor = Color.BLACK;
                            }
                            paint.setColor(textColor);
                            this.drawCenteredText(canvas, displayText, this.textPaint);
                            float strokeHeight = (float) AppUtilsKt.viewDpToPx(this, 2.0F);
                            // Narrowed to a 2 dp band centered on the ink bounds; at density 1,
                            // bounds from y 40 to 60 give a band from 49 to 51.
                            android.graphics.RectF lineRect = this.computeTextRect(this.textPaint, displayText, false);
                            lineRect.set(
                                    lineRect.left,
                                    lineRect.centerY() - strokeHeight / 2.0F,
                                    lineRect.right,
                                    lineRect.centerY() + strokeHeight / 2.0F
                            );
                            canvas.drawRect(lineRect, this.shapePaint);
                        }
                        break;
                    }
                    case 1: {              // line along the bottom of the text

                        String sourceText = this.text;
                        if (sourceText != null) {
                            String displayText = ellipsize(this,
                                    sourceText, 0.0F, 1);
                            this.shapePaint.setXfermode(null);
                            this.shapePaint.setColor(this.color);
                            this.textPaint.setTextSize(AppUtilsKt.viewDpToPx(this, 14.0F));

                            TextPaint paint = this.textPaint;

                            textColor = -1; // white text in night mode
                            Context context = this.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            if (!PdfUtilsKt.isNightMode(context)) {
                                textColor = Color.BLACK;
                            }
                            paint.setColor(textColor);
                            this.drawCenteredText(canvas, displayText, this.textPaint);
                            float strokeHeight = (float) AppUtilsKt.viewDpToPx(this, 2.0F);
                            // The band ends at the ink bottom, which is the baseline for text
                            // without descenders and lower when a letter such as g or y hangs
                            // below.
                            android.graphics.RectF lineRect = this.computeTextRect(this.textPaint, displayText, false);
                            lineRect.set(
                                    lineRect.left,
                                    lineRect.bottom - strokeHeight,
                                    lineRect.right,
                                    lineRect.bottom
                            );
                            canvas.drawRect(lineRect, this.shapePaint);
                        }
                        break;
                    }
                    case 4:               // freehand path
                    {

                        Path sourcePath = this.path;
                        if (sourcePath != null) {
                            this.strokePaint.setStrokeWidth(this.strokeWidth);
                            this.strokePaint.setColor(this.color);
                            float strokePadding = this.strokeWidth;
                            // Each axis is scaled separately, so the path's aspect ratio is not
                            // kept. Example: a 200 x 100 view, stroke 4 and 50 x 50 bounds give
                            // scaleX 192 / 50 = 3.84 and scaleY 92 / 50 = 1.84. A straight
                            // horizontal or vertical path has zero height or width, which makes
                            // that scale infinite.
                            float availableWidth = (float) this.getWidth() - 2.0F * strokePadding;
                            float scaleX = availableWidth / this.pathBounds.width();
                            float scaleY = ((float) this.getHeight() - 2.0F * strokePadding) / this.pathBounds.height();
                            this.matrix.reset();
                            this.matrix.postTranslate(-this.pathBounds.left, -this.pathBounds.top);
                            // The padding offset is applied after postScale, so it is not scaled.
                            this.matrix.postScale(scaleX, scaleY);
                            this.matrix.postTranslate(strokePadding, strokePadding);
                            Matrix transform = this.matrix;

                            // restoreToCount in finally undoes the concat even if drawPath throws,
                            // so the transform never reaches later drawing.
                            int checkpoint = canvas.save();
                            // The stroke is drawn under the scaled canvas, so its width on screen
                            // is also multiplied by the scale.
                            canvas.concat(transform);
                            try {
                                canvas.drawPath(sourcePath, this.strokePaint);
                            } finally {
                                canvas.restoreToCount(checkpoint);
                            }
                        }
                        break;
                    }
                    case 3: {               // plain text in the chosen size and color
                        String sourceText = this.text;
                        if (sourceText != null) {
                            String displayText = ellipsize(this, sourceText, this.textSize, 0);
                            // Only this case uses the configured size and color. The cut length
                            // is measured at the configured size.
                            this.textPaint.setTextSize(AppUtilsKt.viewDpToPx(this, this.textSize));
                            this.textPaint.setColor(this.color);
                            this.drawCenteredText(canvas, displayText, this.textPaint);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * x centers the measured advance; y places the baseline so the ascent-to-descent span is
     * centered. Example: ascent -30 and descent 8 give y = height / 2 + 11.
     */
    public final void drawCenteredText(Canvas canvas, String text, TextPaint paint) {
        float x = (float) this.getWidth() / 2.0F - paint.measureText(text) / 2.0F;
        float y = (float) this.getHeight() / 2.0F - (paint.descent() + paint.ascent()) / 2.0F;
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Uses the same center and baseline as drawCenteredText and offsets them by getTextBounds,
     * which is relative to the baseline, so the rect covers the drawn ink. It returns the shared
     * textRect, which callers reshape in place and must use before the next call.
     */
    public final RectF computeTextRect(TextPaint paint, String text, boolean withPadding) {
        float paddingSide = (float) AppUtilsKt.viewDpToPx(this, 2.0F);
        float paddingVertical = (float) AppUtilsKt.viewDpToPx(this, 1.0F);

        paint.getTextBounds(text, 0, text.length(), this.textBounds);
        float cx = (float) this.getWidth() / 2.0F;
        float cy = (float) this.getHeight() / 2.0F - (paint.descent() + paint.ascent()) / 2.0F;

        this.textRect.set(
                cx - (float) this.textBounds.width() / 2.0F,
                cy + (float) this.textBounds.top,
                cx + (float) this.textBounds.width() / 2.0F,
                cy + (float) this.textBounds.bottom
        );

        if (withPadding) {
            this.textRect.set(
                    this.textRect.left - paddingSide,
                    this.textRect.top - paddingVertical,
                    this.textRect.right + paddingSide,
                    this.textRect.bottom + paddingVertical
            );
        }

        return this.textRect;
    }

    public final int getColor() {
        return this.color;
    }


    public final String getPathString() {
        return this.pathString;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final String getText() {
        return this.text;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final AnnotationType getType() {
        return this.type;
    }

    public final void setColor(int colorInt) {
        this.color = colorInt;
    }


    /**
     * Clears text through setText, which also drops the old path; an empty value leaves path null,
     * so the path drawing shows nothing. Bounds are recomputed only when parsing yields a path.
     */
    public final void setPathString( String value) {
        Intrinsics.checkNotNullParameter(value, "value");

        this.pathString = value;
        this.setText((String)null);
        if (value.length() > 0) {
            this.path = PathParser.createPathFromPathData(value);
            Path parsedPath = this.path;
            if (parsedPath != null) {
                parsedPath.computeBounds(this.pathBounds, false);
            }
        }

    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * Leaves pathString unchanged; only the parsed path is dropped.
     */
    public final void setText(String text) {
        this.text = text;
        this.path = null;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * The only setter that calls invalidate, so set the other fields before this to have them
     * appear.
     */
    public final void setType( AnnotationType type) {
        this.type = type;
        this.invalidate();
    }

}
