/*
 * Runs on a Handler looper and rebuilds CacheManager's per-page shape lists from a list of
 * AnnotationData delivered in a message with what == 1. Existing shapes are matched by annotation
 * id. A shape is reused when its comment type is unchanged, updated when its data differs, and
 * otherwise rebuilt from the comment type's ordinal. The finished map replaces the contents of the
 * shared models map, and the listener is posted to the main thread only when no further rebuild
 * message is queued on cacheHandler.
 */
package app.pdf.annotation;

import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.github.barteksc.pdfviewer.PDFView;

import pagetext.PageElement;
import pagetext.PageSelection;

import app.shape.PathShape;
import app.shape.PointShape;
import app.shape.RectListShape;
import app.shape.Shape;

import annotation.AnnotationData;
import annotation.HighlightComment;
import annotation.NoteData;

import pdf.select.SelectionGeometry;
import pdf.select.TextBlockBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderHandler extends Handler {
    public final CacheManager cacheManager;

    public ModelLoaderHandler(CacheManager cacheManager, Looper looper) {
        super(looper);
        this.cacheManager = cacheManager;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Other message codes are ignored.
        if (message.what == 1) {
            List<AnnotationData> dataList = (List<AnnotationData>) message.obj;
            CacheManager cacheManager = this.cacheManager;

            // Build a reference list from previous data to reuse
            Map<Integer, List<Shape>> oldModels = cacheManager.models;
            // All old shapes are flattened into one list, so a shape can be reused even if its
            // annotation moved to another page.
            List<Shape> oldList = new ArrayList<>();
            for (List<Shape> oldModel : oldModels.values()) {
                oldList.addAll(oldModel);
            }
            Map<Integer, List<Shape>> newModels = new HashMap<>();
            for (AnnotationData data : dataList) {
                if (!newModels.containsKey(data.pageNo)) {
                    newModels.put(data.pageNo, new ArrayList<>());
                }
                List<Shape> pageModels = newModels.get(data.pageNo);

                // This is a linear search over the old shapes for each annotation, and the first
                // shape with a matching id wins.
                Shape old = null;
                for (Shape shape : oldList) {
                    if (shape.annotation.id == data.id) {
                        old = shape;
                        break;
                    }
                }
                Shape shape = old;
                // An unchanged annotation keeps the same Shape instance. A changed one of the same
                // type goes through updateAnnotation.
                if (shape != null && shape.annotation.commentType == data.commentType) {
                    if (!shape.annotation.equals(data)) {
                        Log.d("phi.hd", "Create from OLD MODEL with data = " + data.id);
                        shape = shape.updateAnnotation(data);
                    }
                } else {
                    // A matching id with a different comment type is discarded and rebuilt from
                    // scratch.
                    shape = null;
                }
                if (shape == null) {
                    Log.d("phi.hd", "Create new model from data = " + data.id);
                    // Ordinal 3 builds a text shape, 4 a path, and 5 a note point. Every other
                    // ordinal is handled as a highlight made of character rectangles.
                    int ordinal = data.commentType.ordinal();
                    if (ordinal == 3) {
                        shape = CacheManager.buildTextModel(cacheManager.pdfView, data);
                    } else if (ordinal == 4) {
                        shape = new PathShape(data);
                    } else if (ordinal != 5) {
                        PDFView pdfView = cacheManager.pdfView;
                        HighlightComment highlightComment = (HighlightComment) data;
                        PageSelection pageSelection = TextBlockBuilder.loadPageText(pdfView.getPdfFile(), highlightComment.pageNo);
                        PageSelection sliced;
                        ArrayList<RectF> pageRect;
                        // If the page text is missing or the character slice is empty, the result
                        // is a highlight with an empty rectangle list rather than a failure.
                        if (pageSelection != null && (sliced = TextBlockBuilder.sliceBetween(pageSelection, highlightComment.startCharIndex, highlightComment.endCharIndex)) != null) {
                            pageRect = new ArrayList<>();
                            for (PageElement pageElement : (List<PageElement>) sliced.elements) {
                                pageRect.add(pageElement.bounds);
                            }
                        } else {
                            pageRect = new ArrayList<>();
                        }
                        shape = new RectListShape(data, pageRect);
                    } else {
                        NoteData noteData = (NoteData) data;
                        // The result is a square of side tapRadiusPx centered on the note point.
                        // For example, a size of 72 px with x = 100 gives left 64 and right 136.
                        float tapRadiusPx = SelectionGeometry.dpToScaledPx(cacheManager.pdfView, noteData.pageNo, 36.0F);
                        RectF rectF = new RectF(noteData.x - tapRadiusPx / 2.0F, noteData.y - tapRadiusPx / 2.0F, noteData.x + tapRadiusPx / 2.0F, noteData.y + tapRadiusPx / 2.0F);

                        shape = new PointShape(data, rectF);
                    }
                }
                if (pageModels != null) {
                    pageModels.add(shape);
                }
            }
            // Clear and putAll keep the same map instance, so any holder of cacheManager.models
            // sees the new contents.
            cacheManager.models.clear();
            cacheManager.models.putAll(newModels);

            // When another rebuild is already queued, the notification is skipped, so a burst of
            // updates produces a single onModelsLoaded after the last rebuild.
            if (!cacheManager.cacheHandler.hasMessages(1)) {
                cacheManager.mainHandler.post(cacheManager.listener::onModelsLoaded);
            }
        }
    }
}
