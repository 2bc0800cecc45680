/*
 * Acts as a PDFView layer that draws page comments and handles the touches that select, edit and
 * create them. CacheManager owns the per-page shapes, loaded on its handler thread from
 * setComments, and it also records which shape is selected. activeEditor edits the selected shape,
 * and activeMode is the tool that creates new comments. Touches go first to text selection, then
 * to the editor, then to the tool, and last to the gesture detector, whose single tap either feeds
 * the tool or picks a shape. Text-selection actions copy text, update the edited highlight or
 * create highlight comments, and the listener hears of each of these changes.
 */
package app.pdf.annotation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.model.PdfCanvasParams;
import com.github.barteksc.pdfviewer.comment.preview.CMDrawPreviewHelper;
import com.spdfreader.pdfviewer.R;

import java.util.ArrayList;
import java.util.List;

import app.overlay.AnnotationEditor;
import app.overlay.HighlightEditor;
import app.overlay.NoteEditor;
import app.overlay.OverlayHost;
import app.overlay.OverlayTouchHandler;
import pdf.annotation.render.AnnotationRenderer;
import pdf.annotation.render.DrawingRenderer;
import pdf.annotation.render.HighlightRenderer;
import pdf.annotation.render.NoteRenderer;
import pdf.annotation.render.TextOverlayRenderer;
import app.pdf.touch.TextSelectState;
import app.shape.RectListShape;
import app.shape.Shape;
import annotation.AnnotationData;
import annotation.HighlightComment;
import input.CommentTouchHandler;
import pdfdoc.PdfDocumentHolder;
import markup.MarkupAction;
import markup.PdfViewListener;
import model.AnnotationType;
import pagetext.PageElement;
import pagetext.PageSelection;
import pdf.PdfTouchHandler;
import selection.TextSelectionController;
import style.CommentToolStyle;
import pdfutils.PdfCoordinates;
import pdfutils.PdfScrollHelper;

public class PdfGestureHandler extends GestureDetector.SimpleOnGestureListener implements TouchListener, CacheManager.Listener, PdfDocumentHolder, OverlayHost, PdfViewListener, PDFView.Layer, PDFView.CommentLayer {
    public final PDFView pdfView;
    /**
     * Delivers gestures back to this object, so onSingleTapConfirmed runs only for events the
     * other touch handlers passed on.
     */
    public final GestureDetector gestureDetector;
    /**
     * Receives this object as its listener, so onModelsLoaded runs once the cache thread has built
     * the shapes.
     */
    public final CacheManager selectionManager;
    public final TextSelectionController textSelector;
    /**
     * handlerFor returns the first renderer that accepts a type, so this order decides ties.
     */
    public final List<AnnotationRenderer> handlers = new ArrayList<>();

    /**
     * Non-null only while a shape is selected with an editor open. It draws that shape itself and
     * takes touches before the tool does.
     */
    public AnnotationEditor activeEditor;
    /**
     * The creation tool set by setPreviewStyle and cleared by finishEditing.
     */
    public PdfTouchHandler activeMode;

    public AnnotationListener listener;

    /**
     * Reset on every confirmed tap, then set when the tool or the listener takes the tap.
     */
    public boolean tapHandled = false;

    public PdfGestureHandler(PDFView pdfView) {
        this.pdfView = pdfView;
        gestureDetector = new GestureDetector(pdfView.getContext(), this);
        selectionManager = new CacheManager(pdfView, this);
        textSelector = new TextSelectState(pdfView, this);
        handlers.add(new HighlightRenderer(pdfView));
        handlers.add(new DrawingRenderer(pdfView));
        handlers.add(new TextOverlayRenderer(pdfView));
        handlers.add(new NoteRenderer(pdfView));
    }

    /**
     * The cast expects the tool's loadListener to be a CommentToolStyle. The result is null when
     * no tool is active.
     */
    @Nullable
    public AnnotationType getActiveAnnotationType() {
        if (activeMode != null) return ((CommentToolStyle) activeMode.loadListener).type;
        return null;
    }

    // Renderer
    public final <T extends AnnotationRenderer> T handlerFor(AnnotationType type) {
        // Renderers are scanned in list order, and the method returns null when none handles the
        // type. The cast to T is unchecked, so asking for the wrong renderer class fails only
        // where the result is used.
        for (AnnotationRenderer handler : handlers) {
            if (handler.handles(type)) {
                return (T) handler;
            }
        }
        return null;
    }

    /**
     * Finds the shape for the id across all pages, opens the editor that suits its type, and
     * centres the view on it. The listener is told only when triggerListener is set.
     */
    public final void selectAnnotation(long commentId, boolean triggerListener) {
        Shape newModel = null;
        for (List<Shape> shapes : selectionManager.models.values()) {
            for (Shape s : shapes) {
                if (s.annotation.id == commentId) {
                    newModel = s;
                    // The break leaves only the inner loop, so a match on a page visited later
                    // replaces an earlier one.
                    break;
                }
            }
        }
        // An unknown id, for example -1 from a tap on empty space, clears the selection.
        if (newModel == null) {
            dismissEditor(triggerListener);
            return;
        }
        // Selecting the shape that is already selected does nothing: it does not reopen the
        // editor, scroll or call the listener.
        if (newModel == selectionManager.findCurrentModel()) return;

        selectionManager.selectModel(newModel);
        // The old editor is closed before the new one is built, so only one editor exists at a
        // time.
        if (activeEditor != null) {
            activeEditor.close();
            activeEditor = null;
            pdfView.invalidate();
        }

        Shape model = selectionManager.findCurrentModel();
        if (model != null) {
            AnnotationType type = model.annotation.commentType;
            // the editor kind follows the position of the type in its enum
            switch (type.ordinal()) {
                // Ordinals 0 to 2 share the highlight editor. Any ordinal not listed leaves
                // activeEditor null, so the shape stays selected but is drawn by its renderer like
                // the rest.
                case 0:
                case 1:
                case 2:
                    activeEditor = new HighlightEditor(pdfView, this.<HighlightRenderer>handlerFor(type), model, textSelector, this);
                    break;
                case 3:
                    activeEditor = new OverlayTouchHandler(pdfView, this.<TextOverlayRenderer>handlerFor(type), model, this);
                    break;
                case 4:
                    activeEditor = new OverlayTouchHandler(pdfView, this.<DrawingRenderer>handlerFor(type), model, this);
                    break;
                case 5:
                    activeEditor = new NoteEditor(pdfView, this.<NoteRenderer>handlerFor(type), model, this);
                    break;
            }
        }
        pdfView.invalidate();

        Shape newModel2 = this.selectionManager.findCurrentModel();
        if (newModel2 != null) {
            // Scrolls so that the centre of the shape, in page coordinates, sits in the middle of
            // the view.
            PdfScrollHelper.centerOnPagePoint(pdfView, newModel2.annotation.pageNo, newModel2.getCenter());
        }

        if (listener != null && triggerListener) {
            listener.onAnnotationChosen(newModel.annotation);
        }
    }

    /**
     * Clears the selection and closes the editor. The listener is told null only if a shape was
     * selected.
     */
    public final void dismissEditor(boolean triggerListener) {
        if (activeEditor != null) {
            activeEditor.close();
            activeEditor = null;
            pdfView.invalidate();
        }

        Shape oldModel = selectionManager.findCurrentModel();
        if (oldModel != null) {
            selectionManager.selectModel(null);

            if (listener != null && triggerListener) {
                listener.onAnnotationChosen(null);
            }
        }
    }

    /**
     * Resets the creation tool and tells the listener that no tool type is active. activeMode is
     * cleared even when no tool was set.
     */
    public final void finishEditing(boolean triggerListener) {
        if (activeMode != null) {
            activeMode.reset2();
            if (listener != null && triggerListener) {
                listener.selectCommentType(null);
            }
        }
        activeMode = null;
    }

    // PDFView layer: the comments of the pages in view (the selected one by its editor), the tool's
    // preview, then the text selection are drawn over the pages; the text selection, the editor
    // and the tool take the touches first.
    @Override
    public void draw(Canvas canvas, PdfCanvasParams params) {
        Shape selected = activeEditor != null ? selectionManager.findCurrentModel() : null;
        // Only pages in view are drawn, and a page whose shapes have not loaded yet is skipped.
        for (int page : pdfView.getPageVisible()) {
            List<Shape> shapes = selectionManager.models.get(page);
            if (shapes == null) continue;
            // The list runs from the highest rank down, so it is drawn backwards to leave those on top.
            for (int i = shapes.size() - 1; i >= 0; i--) {
                Shape shape = shapes.get(i);
                if (shape != selected) {
                    handlerFor(shape.annotation.commentType).draw(canvas, shape);
                }
            }
        }
        if (activeEditor != null) {
            activeEditor.draw(canvas);
        }
        // A negative pageIndex means the tool has not been placed on a page yet, so it has nothing
        // to draw.
        if (activeMode != null && activeMode.pageIndex >= 0) {
            // The save and restore keep the page transform away from the text selection drawn
            // afterwards.
            int state = canvas.save();
            // The tool's matrix is refilled on every frame with the page-to-view transform, so the
            // tool can draw in page coordinates while the view scrolls or zooms.
            PdfCoordinates.fillPageMatrix(pdfView, (Matrix) activeMode.matrix, activeMode.pageIndex);
            canvas.concat((Matrix) activeMode.matrix);
            activeMode.draw(canvas);
            canvas.restoreToCount(state);
        }
        // Text selection is drawn last, so its handles stay on top of comments and previews.
        textSelector.draw(canvas, params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each handler is tried in turn until one consumes the event. A drag taken by the editor
        // or the tool therefore never reaches the gesture detector as a tap.
        return textSelector.onTouchEvent(event)
                || (activeEditor != null && activeEditor.onTouchEvent(event))
                || (activeMode != null && activeMode.onTouchEvent(event))
                || gestureDetector.onTouchEvent(event);
    }

    // PDFView comment hooks: the stored comments are turned into page shapes on the cache thread.
    @Override
    public void setComments(List<?> comments) {
        // Without a document there are no pages to lay them on; the view hands them again on load.
        if (pdfView.getPdfFile() == null) return;
        // The loading handler is created on first use and runs on the cache manager's handler
        // thread, which must already be started for getLooper to return its looper.
        if (selectionManager.cacheHandler == null) {
            selectionManager.cacheHandler = new ModelLoaderHandler(selectionManager, selectionManager.handlerThread.getLooper());
        }
        // Message code 1 carries a copy of the list, so later changes by the caller do not affect
        // the load.
        selectionManager.cacheHandler.obtainMessage(1, new ArrayList<>(comments)).sendToTarget();
    }

    /**
     * Ends the current tool and starts the one for this style: the drawing tool for drawings, the
     * comment tool for the others. Returns the new tool's type.
     */
    @Override
    public Object setPreviewStyle(Object style) {
        // The old tool ends without calling the listener, because the caller is the one setting
        // the new style. A null style leaves no tool active.
        finishEditing(false);
        if (style == null) return null;
        CommentToolStyle toolStyle = (CommentToolStyle) style;
        activeMode = toolStyle.type == AnnotationType.DRAWING
                ? new CMDrawPreviewHelper(pdfView, toolStyle, this)
                : new CommentTouchHandler(pdfView, toolStyle, this);
        return toolStyle.type;
    }

    @Override
    public void updateComment(Object comment) {
        // Updates arrive only while an editor is open and are dropped otherwise. The argument must
        // be an AnnotationData.
        if (activeEditor != null) {
            activeEditor.update((AnnotationData) comment);
        }
    }

    @Override
    public void onModelsLoaded() {
        // Runs after the cache thread has built the shapes, so the view redraws with them.
        pdfView.invalidate();
    }

    @Override
    public void release() {
        // Only the text selector holds resources to free here.
        textSelector.release();
    }

    // gesture
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        PointF tapPoint = new PointF(e.getX(), e.getY());
        // Converts the view point into the index of the page under it and a point in that page's
        // coordinates.
        Pair<Integer, PointF> temp = PdfCoordinates.getPageAndPoint(pdfView, tapPoint);
        int pageIndex = temp.first;
        PointF pagePoint = temp.second;

        tapHandled = false;
        // An active tool takes the tap first, and a tap it consumes never selects a shape.
        if (activeMode != null && activeMode.onPress(pageIndex, pagePoint)) {
            tapHandled = true;

        } else {
            Shape newModel = null;
            List<Shape> shapes = selectionManager.models.get(pageIndex);
            if (shapes != null) {
                for (Shape s : shapes) {
                    // The shape already selected is skipped, so tapping it picks another shape
                    // underneath. If there is none, the id becomes -1 and the selection is
                    // cleared.
                    if (s.annotation.id != selectionManager.currentPageId && s.containsPoint(pagePoint)) {
                        newModel = s;
                        break;
                    }
                }
            }

            long commentId = newModel != null ? newModel.annotation.id : -1L;
            // When the tap resolves to the id already in currentPageId, nothing changes and the
            // listener is not asked.
            if (listener != null && (commentId != selectionManager.currentPageId)) {
                // Hitting a shape ends the creation tool and notifies the listener before the
                // shape is offered.
                if (newModel != null)
                    finishEditing(true);

                // The listener can refuse. selectAnnotation is passed false because the listener
                // has already been told.
                if (listener.onAnnotationChosen(newModel != null ? newModel.annotation : null)) {
                    tapHandled = true;
                    selectAnnotation(commentId, false);
                }
            }
        }
        // The tap is always reported as consumed, even when nothing changed.
        return true;
    }

    // PdfViewListener
    @Override
    public void onTextSelected(MarkupAction action, PageSelection selectState) {
        Log.d("phi.hd", "onTextSelected " + action);
        AnnotationType annotationType = null;
        // Ordinal 0 copies text, 4 updates the edited highlight, and 1 to 3 create comments unless
        // a comment tool is active.
        switch (action.ordinal()) {
            case 0:
                Context context = pdfView.getContext();
                String text = selectState.getText();
                try {
                    // The app name becomes the clip label. A failure such as a missing clipboard
                    // service is printed and otherwise ignored.
                    String name = context.getString(R.string.app_name);
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText(name, text));
                    Toast.makeText(context, R.string.copy_success, Toast.LENGTH_SHORT).show();
                } catch (Exception x) {
                    x.printStackTrace();
                }
                // Copying creates no comment, so the method returns before the annotation step.
                return;
            case 4:
                if (activeEditor != null) {
                    if (activeEditor instanceof HighlightEditor) {
                        HighlightEditor editor = (HighlightEditor) activeEditor;
                        HighlightComment oldComment = (HighlightComment) editor.original.annotation;
                        // The editor's changed shape is used if it has one, so its current color
                        // carries over. Otherwise the original shape is used.
                        RectListShape newModel = editor.updated != null ? (RectListShape) editor.updated : (RectListShape) editor.original;
                        AnnotationData data = newModel.annotation;
                        // The id, type and color stay the same. Page, text and the character range
                        // from the first element's start to the last element's end come from the
                        // new selection.
                        HighlightComment newComment = new HighlightComment(data.id, data.commentType, selectState.pageIndex, selectState.getText(), newModel.getColor(), selectState.firstElement().startIndex(), selectState.lastElement().endIndex());

                        // An unchanged selection sends no update.
                        if (!oldComment.equals(newComment)) {
                            List<RectF> rects = new ArrayList<>();
                            for (PageElement element : (List<PageElement>) selectState.elements) {
                                rects.add(element.bounds);
                            }
                            RectF bounds = new RectF();
                            float maxRight = -Float.MAX_VALUE;
                            float maxBottom = -Float.MAX_VALUE;
                            float minLeft = Float.MAX_VALUE;
                            float minTop = Float.MAX_VALUE;
                            for (RectF rect : rects) {
                                if (rect.left < minLeft) {
                                    minLeft = rect.left;
                                }
                                if (rect.right > maxRight) {
                                    maxRight = rect.right;
                                }
                                if (rect.top < minTop) {
                                    minTop = rect.top;
                                }
                                if (rect.bottom > maxBottom) {
                                    maxBottom = rect.bottom;
                                }
                            }
                            bounds.set(minLeft, minTop, maxRight, maxBottom);

                            // The cast expects the editor's owner to be a PdfGestureHandler, and
                            // that handler's listener receives the update.
                            AnnotationListener ownerListener = ((PdfGestureHandler) editor.owner).listener;
                            if (ownerListener != null) {
                                ownerListener.onAnnotationUpdated(newComment);
                            }
                        }
                    }
                }
                return;
            default:
                // With a comment tool active, every action except 0 and 4 creates a comment in the
                // tool's own type and color. This happens through the tool's event listener, which
                // the cast expects to be a PdfGestureHandler.
                if (activeMode instanceof CommentTouchHandler) {
                    CommentTouchHandler handler = (CommentTouchHandler) activeMode;
                    // The current time in milliseconds becomes the new comment's id.
                    HighlightComment tempComment = new HighlightComment(System.currentTimeMillis(), ((CommentToolStyle) handler.loadListener).type, selectState.pageIndex, selectState.getText(), ((CommentToolStyle) handler.loadListener).color, selectState.firstElement().startIndex(), selectState.lastElement().endIndex());
                    ((PdfGestureHandler) handler.eventListener).onAnnotationAdded(tempComment);

                    return;
                }
                // Only ordinals 1 to 3 map to a type. Any other action leaves annotationType null
                // and nothing is created.
                switch (action.ordinal()) {
                    case 1:
                        annotationType = AnnotationType.HIGHLIGHT;
                        break;
                    case 2:
                        annotationType = AnnotationType.UNDERLINE;
                        break;
                    case 3:
                        annotationType = AnnotationType.STRIKE_THROUGH;
                        break;
                }
        }

        if (annotationType != null) {
            int color = 0x3CFF9100;
            // The color follows the type's ordinal: ordinals 1 and 2 get their own values, and
            // every other ordinal keeps the default set above.
            switch (annotationType.ordinal()) {
                case 1:
                    color = 0x7D00C853;
                    break;
                case 2:
                    color = 0x7D2962FF;
                    break;
            }
            onAnnotationAdded(new HighlightComment(System.currentTimeMillis(), annotationType, selectState.pageIndex, selectState.getText(), color, selectState.firstElement().startIndex(), selectState.lastElement().endIndex()));
            // After adding, the listener receives the active tool's type, which is null when no
            // tool is set.
            if (listener != null)
                listener.selectCommentType(getActiveAnnotationType());
        }
    }

    /**
     * Reports a new comment. Notes and text overlays end the tool after one placement, while other
     * types keep it active for more.
     */
    public void onAnnotationAdded(AnnotationData comment) {
        if (listener != null)
            listener.onAnnotationCreated(comment);
        if (comment.commentType == AnnotationType.NOTE || comment.commentType == AnnotationType.TEXT_OVERLAY) {
            finishEditing(true);
        }
    }

    @Override
    public void onItemSelected(Shape drawingModel) {
        if (listener != null) {
            listener.onAnnotationUpdated(drawingModel.annotation);
        }
    }
}
