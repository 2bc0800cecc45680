/*
 * Holds the paints, the reusable matrix and the path that TextSelectState.draw uses to render a
 * text selection. It fills each selected element's bounds with a translucent highlight, and it
 * computes the rectangle the magnifier lens occupies around the dragged end. It draws nothing on
 * its own beyond those highlights.
 */
package app.pdf.touch;

import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.github.barteksc.pdfviewer.PDFView;

import java.util.List;

import pagetext.PageElement;
import pagetext.PageSelection;

public class HandlePainter {
    public final PDFView pdfView;
    /**
     * Refilled with each page's transform before every draw, so it carries no state between
     * frames.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Each paint uses flag 1 (ANTI_ALIAS_FLAG).
     */
    public final Paint shadowPaint = new Paint(1);
    public final Paint highlightPaint = new Paint(1);
    public final Paint handleFillPaint = new Paint(1);
    public final Paint outlinePaint = new Paint(1);
    // Inverts RGB while keeping alpha, used in night mode
    public final ColorMatrixColorFilter invertFilter = new ColorMatrixColorFilter(new ColorMatrix(new float[]{
        -1.0f, 0.0f, 0.0f, 0.0f, 255.0f,
        0.0f, -1.0f, 0.0f, 0.0f, 255.0f,
        0.0f, 0.0f, -1.0f, 0.0f, 255.0f,
        0.0f, 0.0f, 0.0f, 1.0f, 0.0f
    }));
    /**
     * Shared by every handle and lens shape; callers reset it before building a new one.
     */
    public final Path path = new Path();

    public HandlePainter(PDFView pdfView) {
        this.pdfView = pdfView;
        highlightPaint.setColor(-16746284);
        // DARKEN blending lets the fill only darken the page beneath it, so the text stays
        // readable.
        highlightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        handleFillPaint.setStyle(Paint.Style.FILL);
        handleFillPaint.setColor(-16746284);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(-7829368);
    }

    public final void drawHighlights(Canvas canvas, PageSelection pageSelection) {
        int save = canvas.save();
        // Alpha is 165 while pdfView.h0 is true, and 40 otherwise.
        if (this.pdfView.h0) {
            this.highlightPaint.setAlpha(165);
        } else {
            this.highlightPaint.setAlpha(40);
        }
        for (PageElement pageElement : (List<PageElement>) pageSelection.elements) {
            canvas.drawRect(pageElement.bounds, this.highlightPaint);
        }
        // Restores to the saved count, so any transform a caller adds inside stays local.
        canvas.restoreToCount(save);
    }

    /**
     * The result centres on the left or right edge of the element and on the element's vertical
     * middle. It is twice as tall as the element and 21/9 as wide as it is tall. For an element
     * with left 100, top 10 and bottom 20, the height is 20 and the half-width is 23.33, giving
     * (76.67, 5, 123.33, 25).
     */
    public final RectF computeHandleRect(RectF rectF, boolean atLeft) {
        float x;
        if (atLeft) {
            x = rectF.left;
        } else {
            x = rectF.right;
        }
        float height = (rectF.height() / 2.0f) + rectF.top;
        float height2 = rectF.height() * 2.0f;
        return new RectF(x - (((height2 * 21.0f) / 9.0f) / 2.0f), height - (height2 / 2.0f), x + (((height2 * 21.0f) / 9.0f) / 2.0f), height + (height2 / 2.0f));
    }

}
