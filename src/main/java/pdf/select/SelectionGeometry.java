/*
 * Converts fixed on-screen sizes into the page's coordinate space and places selection handles
 * around a page selection. A size in dp is first rounded to pixels by display density, then
 * multiplied by the page scale and divided by the view zoom, so handles keep the same screen size
 * as zoom changes. Handle positions come from the bounds of the selection's first and last
 * elements, and the bounds methods turn a position into a square centred on it.
 */
package pdf.select;

import pagetext.PageElement;
import pagetext.PageSelection;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.github.barteksc.pdfviewer.PDFView;

import java.util.List;

/** Computes selection handle positions and bounds scaled to the page. */
public class SelectionGeometry {

    /**
     * Ratio of a value from the page entry to the file's reference value; falls back to 1 when the
     * page entry is null.
     */
    public static float pageScale(PDFView v, int pageIndex) {
        com.github.barteksc.pdfviewer.b_2 pdfFile = v.getPdfFile();
        com.github.barteksc.pdfviewer.b_2.a_2 s = pdfFile.e(pageIndex);
        if (s == null) {
            return 1;
        }
        float reference = pdfFile.d();
        return s.b() / reference;
    }

    /**
     * Example: size 16, scale 2 and zoom 4 give 16 * 0.5 = 8.
     */
    public static int scaledSize(PDFView v, int pageIndex, int size) {
        float scale = pageScale(v, pageIndex);
        return (int) (size * (scale / v.getZoom()));
    }

    public static int dpToScaledPx(PDFView v, int pageIndex, float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values; 16 dp at density
        // 2.75 is 44, plus 0.5 gives 44.5, truncated to 44.
        int px = (int) (0.5 + dp * v.getContext().getResources().getDisplayMetrics().density);
        return scaledSize(v, pageIndex, px);
    }

    public static PointF startHandlePosition(PDFView v, PageSelection page) {
        if (page.elements == null || ((List) page.elements).size() == 0) {
            return null;
        }
        int size = dpToScaledPx(v, page.pageIndex, 16);
        PageElement line = page.firstElement();
        return new PointF(line.bounds.left - size / 2f,
                          line.bounds.top - size / 2f);
    }

    public static PointF endHandlePosition(PDFView v, PageSelection page) {
        if (page.elements == null || ((List) page.elements).size() == 0) {
            return null;
        }
        int size = dpToScaledPx(v, page.pageIndex, 16);
        PageElement line = page.lastElement();
        return new PointF(line.bounds.right + size / 2f,
                          line.bounds.bottom + size / 2f);
    }

    public static RectF startHandleBounds(PDFView v, PageSelection page, @Nullable PointF position) {
        if (position == null) {
            return null;
        }
        int size = dpToScaledPx(v, page.pageIndex, 16);
        return new RectF(position.x - size / 2f,
                         position.y - size / 2f,
                         position.x + size / 2f,
                         position.y + size / 2f);
    }

    public static RectF cursorBounds(PDFView v, PageSelection page, @Nullable PointF position) {
        if (position == null) {
            return null;
        }
        int size = dpToScaledPx(v, page.pageIndex, 36);
        return new RectF(position.x - size / 2f,
                         position.y - size / 2f,
                         position.x + size / 2f,
                         position.y + size / 2f);
    }

}
