/*
 * Converts points between a page's own coordinates and PDFView coordinates, and builds a matrix
 * that maps a page onto the view. Each conversion combines the page size, the pdfFile sizes d()
 * and c(), the zoom, the current offsets and the page offset from pdfFile.h, with pdfView.p()
 * choosing which axis gets that page offset. pageToViewPoint and viewToPagePoint undo each other
 * while zoom and offsets stay the same.
 */
package pdfutils;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Pair;

import pdf.select.SelectionGeometry;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.b_2;
import com.shockwave.pdfium.util.SizeF;

public class PdfCoordinates {
    public static void fillPageMatrix(PDFView pdfView, Matrix matrix, int i) {
        matrix.reset();
        b_2 pdfFile = pdfView.getPdfFile();
        float zoom = pdfView.getZoom();
        float currentXOffset = pdfView.getCurrentXOffset();
        float currentYOffset = pdfView.getCurrentYOffset();
        float f = 0.0f;
        SizeF pageSize = pdfFile.i(i);
        if (pdfView.p()) {
            float h = pdfFile.h(i, zoom);
            f = ((pdfFile.d() - pageSize.getWidth()) / 2.0f) * zoom;
            currentYOffset += h;
        } else {
            float h2 = pdfFile.h(i, zoom);
            currentXOffset += h2;
            currentYOffset += ((pdfFile.c() - pageSize.getHeight()) / 2.0f) * zoom;
        }
        float currentXOffset2 = currentXOffset + f;
        float currentYOffset2 = currentYOffset;
        float[] pageRect = {currentXOffset2, currentYOffset2, pageSize.getWidth(), pageSize.getHeight()};
        float pageScale = SelectionGeometry.pageScale(pdfView, i);
        float zoom2 = pdfView.getZoom() / pageScale;
        float f2 = pageRect[0];
        float f3 = pageRect[1];
        // The current offsets added above are subtracted again. With p() true the translation is
        // ((d() minus page width) / 2 × zoom, h), and otherwise it is (h, (c() minus page height)
        // / 2 × zoom). For example, d() 600, width 500 and zoom 2 give an x shift of 100.
        matrix.setTranslate(f2 - pdfView.getCurrentXOffset(), f3 - pdfView.getCurrentYOffset());
        // preScale applies the scale before the translation, so page points are scaled by zoom
        // over pageScale and then shifted to the page origin.
        matrix.preScale(zoom2, zoom2);
    }

    public static RectF getPageBounds(PDFView pdfView, int i) {
        RectF rectF = new RectF();
        setPageBounds(pdfView, rectF, i);
        return rectF;
    }

    public static Pair<Integer, PointF> getPageAndPoint(PDFView pdfView, PointF pointF) {
        b_2 pdfFile = pdfView.getPdfFile();
        // The coordinate on the axis chosen by p() is made relative to the current offset and
        // passed with the zoom to pdfFile.f, whose result becomes the page index.
        float y = pdfView.p() ? pointF.y - pdfView.getCurrentYOffset() : pointF.x - pdfView.getCurrentXOffset();
        int page = pdfFile.f(y, pdfView.getZoom());
        return new Pair<>(page, viewToPagePoint(pdfView, page, pointF));
    }

    public static PointF pageToViewPoint(PDFView pdfView, int i, PointF pointF) {
        float f;
        float h;
        b_2 pdfFile = pdfView.getPdfFile();
        b_2.a_2 pageSize = pdfFile.e(i);
        float zoom = pdfView.getZoom();
        float maxWidth = pdfFile.d();
        float maxHeight = pdfFile.c();
        float scaleX = maxWidth / pageSize.b();
        float scaleY = maxHeight / pageSize.a();
        if (pdfView.p()) {
            f = pdfView.getPaddingLeft();
            h = pdfFile.h(i, zoom);
        } else {
            f = pdfFile.h(i, zoom);
            h = pdfView.getPaddingTop();
        }
        // Example: d() 600 over b() 300 gives scaleX 2; with zoom 1.5, f 10, current X offset -100
        // and page x 50, the view x is 10 + 150 - 100 = 60.
        float currentXOffset = f + (pointF.x * scaleX * zoom) + pdfView.getCurrentXOffset();
        float currentYOffset = h + (pointF.y * scaleY * zoom) + pdfView.getCurrentYOffset();
        return new PointF(currentXOffset, currentYOffset);
    }

    public static void setPageBounds(PDFView pdfView, RectF rectF, int i) {
        b_2.a_2 pageSize = pdfView.getPdfFile().e(i);
        // A null size leaves the rectangle untouched, so getPageBounds then returns an all-zero
        // RectF.
        if (pageSize != null) {
            rectF.set(0.0f, 0.0f, pageSize.b(), pageSize.a());
        }
    }

    public static PointF viewToPagePoint(PDFView pdfView, int i, PointF pointF) {
        float f;
        float h;
        b_2 pdfFile = pdfView.getPdfFile();
        b_2.a_2 pageSize = pdfFile.e(i);
        float zoom = pdfView.getZoom();
        float maxWidth = pdfFile.d();
        float maxHeight = pdfFile.c();
        float scaleX = maxWidth / pageSize.b();
        float scaleY = maxHeight / pageSize.a();
        if (pdfView.p()) {
            f = pdfView.getPaddingLeft();
            h = pdfFile.h(i, zoom);
        } else {
            f = pdfFile.h(i, zoom);
            h = pdfView.getPaddingTop();
        }
        // Reverses pageToViewPoint: the view x of 60 from that example gives (60 + 100 - 10) / 2 /
        // 1.5 = 50.
        float currentXOffset = ((pointF.x - pdfView.getCurrentXOffset()) - f) / scaleX;
        float currentYOffset = ((pointF.y - pdfView.getCurrentYOffset()) - h) / scaleY;
        return new PointF(currentXOffset / zoom, currentYOffset / zoom);
    }
}
