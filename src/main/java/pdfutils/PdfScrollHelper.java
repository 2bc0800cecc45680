/*
 * Scrolls a PDFView so that a point on a page sits in the middle of the padded visible area, but
 * only when the point is currently outside that area.
 */
package pdfutils;

import android.graphics.PointF;
import android.graphics.RectF;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.b_2;
import com.github.barteksc.pdfviewer.c_2;

public class PdfScrollHelper {

    /**
     * Center on a given point
     *
     * @param pdfView  PDFView
     * @param pageNum  Page number where the point resides
     * @param viewPort Point on the page to center on
     */
    public static void centerOnPagePoint(PDFView pdfView, int pageNum, PointF viewPort) {
        b_2 pdfFile = pdfView.getPdfFile();
        float ratioY;
        float ratioX;

        float wSize = pdfFile.d(), hSize = pdfFile.c();
        float xCood, yCood;
        float y;
        float x;
        // Correct the scroll to absolute position of that point
        float pageOffset;
        float currentZoom = pdfView.getZoom();
        float paddingLeft = pdfView.getPaddingLeft(), paddingTop = pdfView.getPaddingTop(), paddingRight = pdfView.getPaddingRight(), paddingBottom = pdfView.getPaddingBottom();
        b_2.a_2 pageSize = pdfFile.e(pageNum);
        if (pageSize == null) return;
        // The page point is rescaled by d() or c() over the page size and by the zoom, then
        // shifted by the page offset on the axis chosen by p(). For example, x 150 on a 300-wide
        // page with d() 600 and zoom 2 gives 600.
        ratioX = viewPort.x / pageSize.b();
        xCood = (wSize * ratioX) * currentZoom;
        ratioY = viewPort.y / pageSize.a();
        yCood = (hSize * ratioY) * currentZoom;
        pageOffset = pdfFile.h(pageNum, currentZoom);
        if (pdfView.p()) {
            yCood += pageOffset;
        } else {
            xCood += pageOffset;
        }
        x = -pdfView.getCurrentXOffset() + paddingLeft;
        y = -pdfView.getCurrentYOffset() + paddingTop;
        // The visible area in the same coordinates starts at the negated current offsets plus the
        // left and top padding, and extends by the view size less the right and bottom padding.
        final RectF targetRect = new RectF(x, y, x + pdfView.getWidth() - paddingRight, y + pdfView.getHeight() - paddingBottom);
        if (!targetRect.contains(xCood, yCood)) {
            // The offsets move the rect centre onto the point; when q() is set, the axis that did
            // not get the page offset is held at 0.
            x = targetRect.centerX() - xCood;
            y = targetRect.centerY() - yCood;
            if (pdfView.q() && pdfView.p()) {
                x = 0;
            }
            if (pdfView.q() && !pdfView.p()) {
                y = 0;
            }
            // In SINGLE_PAGE mode on a different page, s(pageNum, false) is called instead of w(x,
            // y), and the computed x and y go unused.
            if (pdfView.getReadingMode() == c_2.SINGLE_PAGE && pdfView.getCurrentPage() != pageNum) {
                pdfView.s(pageNum, false);
            } else {
                pdfView.w(x, y);
            }
        }
    }
}
