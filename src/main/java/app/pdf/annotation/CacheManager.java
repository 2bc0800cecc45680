/*
 * Keeps the per-page annotation shapes for a PDFView, together with the id of the selected
 * annotation. The models map is keyed by page number and is replaced in place by the loader, which
 * then notifies the listener on the main thread. Selection reorders a page's list so the selected
 * shape comes first. A background HandlerThread is started at construction, and cacheHandler is
 * assigned outside this class.
 */
package app.pdf.annotation;

import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextPaint;

import androidx.annotation.Nullable;

import com.github.barteksc.pdfviewer.PDFView;

import app.shape.SegmentShape;
import app.shape.Shape;

import annotation.AnnotationData;
import annotation.TextData;

import pdf.annotation.render.TextOverlayRenderer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheManager {
    public final PDFView pdfView;
    public Map<Integer, List<Shape>> models = new HashMap<>();
    /**
     * Despite its name, this holds the annotation id of the selected shape, or -1 when nothing is
     * selected.
     */
    public long currentPageId = -1;
    public Handler cacheHandler;
    public final Handler mainHandler;

    public final HandlerThread handlerThread = new HandlerThread("cm_adapter");

    public final Listener listener;

    public interface Listener {
        /** The shapes were rebuilt (on the main thread). */
        void onModelsLoaded();
    }

    public CacheManager(PDFView pdfView, Listener listener) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pdfView = pdfView;
        this.listener = listener;
        // The thread is started here, so any Handler built on its looper can run as soon as
        // construction finishes.
        this.handlerThread.start();
    }

    /**
     * Lays the text out into rectF, then shifts that box so its center lands on the annotation's
     * (x, y). For example, a laid-out center of (50, 10) with x = 100 and y = 200 offsets the box
     * by (50, 190).
     */
    public static SegmentShape buildTextModel(PDFView owner, AnnotationData annotationData) {
        TextData textData = (TextData) annotationData;
        RectF rectF = new RectF();
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(TextOverlayRenderer.getScaledSize(owner, textData.pageNo, textData.textSize));
        List<TextOverlayRenderer.TextLine> lines = TextOverlayRenderer.layoutLines(owner, textData.pageNo, textData.text, textPaint, rectF);
        rectF.offset(textData.x - rectF.centerX(), textData.y - rectF.centerY());
        return new SegmentShape(annotationData, lines, rectF);
    }

    /**
     * Scans every page's list and returns the first shape whose annotation id equals
     * currentPageId, or null if there is no match.
     */
    public Shape findCurrentModel() {
        for (List<Shape> modelList : models.values()) {
            for (Shape model : modelList) {
                if (model.annotation.id == currentPageId) {
                    return model;
                }
            }
        }
        return null;
    }

    public void selectModel(@Nullable Shape currentSelectedShape) {
        // Clears the selection first, so a null shape, or one not found in any list, leaves
        // nothing selected.
        currentPageId = -1;
        if (currentSelectedShape == null) return;
        for (List<Shape> models : models.values()) {
            if (models.contains(currentSelectedShape)) {
                currentPageId = currentSelectedShape.annotation.id;
                // Both contains and remove match using equals. Moving the shape to index 0 puts
                // the selection first in its page's list.
                models.remove(currentSelectedShape); // move the selected model to the front of its list
                models.add(0, currentSelectedShape);
                return;
            }
        }
    }

}
