package selection;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.model.PdfCanvasParams;

import markup.MarkupAction;
import markup.PdfViewListener;

/**
 * Base of a tool over the PDF pages (the page-tool half of permission.PermissionHandler): drawn
 * over the pages and given their touches. host is the PDFView and callback the PdfViewListener.
 */
public abstract class TextSelectionController implements PDFView.Layer {
    public final Object host;
    public Object callback;

    public TextSelectionController(PDFView host, PdfViewListener callback) {
        this.host = host;
        this.callback = callback;
    }

    public abstract void onPageEvent(MarkupAction event);

    public abstract void draw(Canvas canvas, PdfCanvasParams pageDrawParams);

    public abstract void onSizeChanged(int pageIndex, int start, int end);

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void release();
}
