/*
 * Ties the selection pieces to the PDF view. Touches go first to TextSelectPresenter's gesture
 * detector, with extra cleanup on up or cancel. Each frame draws the highlights, both teardrop
 * handles and a magnifier lens over the held handle. External events switch the presenter's mode:
 * onPageEvent to 1 when a markup action is given, and onSizeChanged to 2 with a page range handed
 * to the worker thread. release then places the popup menu above the selection when it is visible
 * on screen.
 */
package app.pdf.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.model.PageBitmap;

import com.github.barteksc.pdfviewer.PDFView;

import selection.TextSelectionController;

import pdfutils.PdfCoordinates;

import com.github.barteksc.pdfviewer.model.PdfCanvasParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import markup.MarkupAction;
import markup.PdfViewListener;

import pagetext.PageElement;
import pagetext.PageSelection;

import pdf.select.SelectionGeometry;
import pdf.select.TextSelectThread;

public class TextSelectState extends TextSelectionController implements TextSelectPresenter.PdfTouchHost, PopupMenuHelper.PopupMenuListener {
    public final HandlePainter handlePainter;
    public final PopupMenuHelper popup;
    public final TextSelectPresenter touchHandler;
    public MarkupAction viewMode;

    public TextSelectState(PDFView pdfView, PdfViewListener pdfViewListener) {
        super(pdfView, pdfViewListener);
        // The popup reports menu choices back through this object, which is why the listener is
        // set right after construction.
        this.popup = new PopupMenuHelper(pdfView);
        this.popup.listener = this;
        this.handlePainter = new HandlePainter(pdfView);
        this.touchHandler = new TextSelectPresenter(pdfView, this);
    }

    /**
     * Everything is drawn in page coordinates through the page matrix. The outer save and restore
     * keep that matrix off the caller's canvas.
     */
    @Override
    public void draw(Canvas canvas, PdfCanvasParams pdfCanvasParams) {
        TextSelectPresenter presenter = this.touchHandler;
        PageSelection pageSelection = presenter.selectedPage;
        if (pageSelection != null) {
            HandlePainter painter = this.handlePainter;
            int handleSide = presenter.handleSide;
            Objects.requireNonNull(painter);
            int save = canvas.save();
            PdfCoordinates.fillPageMatrix(painter.pdfView, painter.matrix, pageSelection.pageIndex);
            canvas.concat(painter.matrix);
            painter.drawHighlights(canvas, pageSelection);
            PDFView startView = painter.pdfView;
            RectF startHandleBounds = SelectionGeometry.startHandleBounds(startView, pageSelection, SelectionGeometry.startHandlePosition(startView, pageSelection));
            if (startHandleBounds != null) {
                painter.path.reset();
                painter.path.moveTo(startHandleBounds.right, startHandleBounds.bottom);
                painter.path.lineTo(startHandleBounds.centerX(), startHandleBounds.bottom);
                // The path runs from the bottom-right corner to the bottom centre, then sweeps 270
                // degrees from the bottom. The result is a circle with a square corner pointing up
                // and to the right, toward the start of the text.
                painter.path.arcTo(startHandleBounds, 90.0f, 270.0f);
                painter.path.lineTo(startHandleBounds.right, startHandleBounds.bottom);
                canvas.drawPath(painter.path, painter.handleFillPaint);
            }
            PDFView endView = painter.pdfView;
            // The end handle uses the same bounds helper, fed the end position instead.
            RectF endHandleBounds = SelectionGeometry.startHandleBounds(endView, pageSelection, SelectionGeometry.endHandlePosition(endView, pageSelection));
            if (endHandleBounds != null) {
                painter.path.reset();
                painter.path.moveTo(endHandleBounds.left, endHandleBounds.top);
                painter.path.lineTo(endHandleBounds.centerX(), endHandleBounds.top);
                // Mirrors the start handle: the square corner sits at the top-left and the sweep
                // starts from the top.
                painter.path.arcTo(endHandleBounds, -90.0f, 270.0f);
                painter.path.lineTo(endHandleBounds.left, endHandleBounds.top);
                canvas.drawPath(painter.path, painter.handleFillPaint);
            }
            ColorMatrixColorFilter filter = null;
            RectF handleRect;
            // The lens follows the element at the held end: the first element for side 1 and the
            // last for side 2. An empty or null element list leaves no lens.
            if (handleSide == 1) {
                List elements = (List) pageSelection.elements;
                if (elements != null && elements.size() != 0) {
                    handleRect = painter.computeHandleRect(((PageElement) ((List) pageSelection.elements).get(0)).bounds, true);
                } else {
                    handleRect = null;
                }
            } else if (handleSide == 2) {
                List elements = (List) pageSelection.elements;
                if (elements != null && elements.size() != 0) {
                    List list = (List) pageSelection.elements;
                    handleRect = painter.computeHandleRect(((PageElement) list.get(list.size() - 1)).bounds, false);
                } else {
                    handleRect = null;
                }
            } else {
                handleRect = null;
            }
            // Magnifier drawn above the dragged handle
            if (handleRect != null) {
                // Scale is chosen so that the lens shows 64dp of height. For example, if 64dp maps
                // to 128 units and the element is 32 tall, the scale is 4. An element already
                // taller than that would shrink, so 1.1 is used instead.
                float scale = SelectionGeometry.dpToScaledPx(painter.pdfView, pageSelection.pageIndex, 64.0f) / handleRect.height();
                if (scale < 1.0f) {
                    scale = 1.1f;
                }
                float liftDp = handleSide == 1 ? 66.0f : 50.0f;
                // Divided by scale because the translate runs after canvas.scale, so the lift
                // still comes out to 66dp or 50dp on screen. Dragging the start handle lifts the
                // lens higher.
                float translateY = -SelectionGeometry.dpToScaledPx(painter.pdfView, pageSelection.pageIndex, liftDp) / scale;
                float cornerRadius = SelectionGeometry.dpToScaledPx(painter.pdfView, pageSelection.pageIndex, 8.0f) / scale;
                float strokeWidth = SelectionGeometry.dpToScaledPx(painter.pdfView, pageSelection.pageIndex, 2.0f) / scale;
                int save2 = canvas.save();
                // Scaling about the handle's centre keeps the element under the finger in place as
                // it grows. The translate then lifts the enlarged view upward.
                canvas.scale(scale, scale, handleRect.centerX(), handleRect.centerY());
                canvas.translate(0.0f, translateY);
                painter.path.reset();
                painter.path.addRoundRect(handleRect, cornerRadius, cornerRadius, Path.Direction.CW);
                Paint bitmapPaint;
                if (painter.pdfView.h0) {
                    bitmapPaint = painter.shadowPaint;
                    filter = painter.invertFilter;
                } else {
                    bitmapPaint = painter.shadowPaint;
                }
                // The filter is reset to null unless h0 is set, so an inverted frame does not
                // carry over to the next one.
                bitmapPaint.setColorFilter(filter);
                // Clipping to the rounded rectangle limits the enlarged bitmaps to the lens shape.
                canvas.clipPath(painter.path);
                // Redraws only the rendered parts of this page. Each part's bounds are multiplied
                // by the page-size values: horizontal edges by b() and vertical edges by a().
                for (PageBitmap pageBitmap : (ArrayList<PageBitmap>) (ArrayList) pdfCanvasParams.getParts()) {
                    if (pageBitmap.page == pageSelection.pageIndex) {
                        RectF bounds = pageBitmap.bounds;
                        Bitmap bitmap = pageBitmap.bitmap;
                        com.github.barteksc.pdfviewer.b_2.a_2 pageSize = painter.pdfView.getPdfFile().e(pageBitmap.page);
                        float left = bounds.left * pageSize.b();
                        float top = bounds.top * pageSize.a();
                        float right = bounds.right * pageSize.b();
                        float bottom = bounds.bottom * pageSize.a();
                        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                                new RectF(left, top, right, bottom), painter.shadowPaint);
                    }
                }
                // Highlights are drawn again so that they show over the enlarged page image.
                painter.drawHighlights(canvas, pageSelection);
                painter.outlinePaint.setStrokeWidth(strokeWidth);
                canvas.drawPath(painter.path, painter.outlinePaint);
                // Restores the lens transform and clip before the outer restore, in nesting order.
                canvas.restoreToCount(save2);
            }
            canvas.restoreToCount(save);
        }
    }

    /**
     * Switches to mode 2, which turns long press off, and hands the page index and the start-end
     * range to the worker thread in a Bundle. Any pending message of the same code is dropped
     * first.
     */
    @Override
    public void onSizeChanged(int pageIndex, int start, int end) {
        this.viewMode = MarkupAction.EDIT;
        final TextSelectPresenter textSelectPresenter = this.touchHandler;
        textSelectPresenter.setMode(2);
        final Message obtainMessage = textSelectPresenter.messenger.getWorkerHandler().obtainMessage(1285);
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", pageIndex);
        bundle.putInt("start", start);
        bundle.putInt("end", end);
        obtainMessage.setData(bundle);
        final TextSelectThread textSelectThread = textSelectPresenter.messenger;
        Objects.requireNonNull(textSelectThread);
        textSelectThread.removeWorkerMessages(obtainMessage.what);
        textSelectThread.getWorkerHandler().sendMessage(obtainMessage);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        TextSelectPresenter textSelectPresenter = this.touchHandler;
        boolean handled = true;
        // Events the gesture detector consumes count as handled right away.
        if (!textSelectPresenter.gestureDetector.onTouchEvent(motionEvent)) {
            int action = motionEvent.getAction();
            // ACTION_UP or ACTION_CANCEL
            if (action == 1 || action == 3) {
                // Lifting or cancelling always releases the handle, so later moves are not treated
                // as drags.
                textSelectPresenter.handleSide = 0;
                if (textSelectPresenter.mode == 1) {
                    textSelectPresenter.messenger.removeWorkerMessages(1286);
                    TextSelectThread textSelectThread = textSelectPresenter.messenger;
                    // Removing the queued message before sending it again leaves exactly one in
                    // the queue.
                    textSelectThread.getWorkerHandler().removeMessages(1287);
                    textSelectThread.getWorkerHandler().sendEmptyMessage(1287);
                }
                if (textSelectPresenter.mode == 0) {
                    textSelectPresenter.messenger.postUiMessage(1284);
                }
                // Sent on every up or cancel, in every mode.
                textSelectPresenter.messenger.postUiMessage(1283);
            }
            // After an up or cancel, handleSide is 0, so those events always return false.
            if (textSelectPresenter.handleSide == 0) {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public void onPageEvent(MarkupAction markupAction) {
        this.viewMode = markupAction;
        // Dismissal resets the mode to 0. A non-null action then moves it to 1, and a null action
        // leaves it at 0.
        this.touchHandler.dismissSelection();
        MarkupAction markupAction2 = this.viewMode;
        if (markupAction2 != null) {
            this.touchHandler.setMode(1);
        }
    }

    /**
     * Runs only when a selection exists, host.y.b() is false and no markup action is active.
     */
    public void showMenuAtSelection() {
        PageSelection pageSelection = this.touchHandler.selectedPage;
        if (pageSelection != null && !((PDFView) this.host).y.b() && this.viewMode == null) {
            float minLeft = Float.MAX_VALUE;
            float minTop = Float.MAX_VALUE;
            float maxRight = -Float.MAX_VALUE;
            float maxBottom = -Float.MAX_VALUE;
            // Builds the bounding box of all selected elements in page units. With no elements the
            // box stays inverted, with left at Float.MAX_VALUE and right at -Float.MAX_VALUE.
            for (PageElement element : (List<PageElement>) pageSelection.elements) {
                RectF rectF = element.bounds;
                float left = rectF.left;
                if (left < minLeft) {
                    minLeft = left;
                }
                float right = rectF.right;
                if (right > maxRight) {
                    maxRight = right;
                }
                float top = rectF.top;
                if (top < minTop) {
                    minTop = top;
                }
                float bottom = rectF.bottom;
                if (bottom > maxBottom) {
                    maxBottom = bottom;
                }
            }
            RectF selectionRectView = new RectF(minLeft, minTop, maxRight, maxBottom);
            RectF pageScreenBounds = new RectF(0.0f, 0.0f, ((PDFView) this.host).getWidth(), ((PDFView) this.host).getHeight());
            PDFView pdfView = (PDFView) this.host;
            int pageIndex = pageSelection.pageIndex;
            com.github.barteksc.pdfviewer.b_2 pdfFile = pdfView.getPdfFile();
            RectF screenRect = null;
            // Map the selection from page coordinates to view coordinates
            if (pdfFile != null) {
                com.github.barteksc.pdfviewer.b_2.a_2 pageSize = pdfFile.e(pageIndex);
                if (pageSize != null) {
                    float zoom = pdfView.getZoom();
                    float maxWidth = pdfFile.d();
                    float maxHeight = pdfFile.c();
                    // Each axis is scaled by the ratio of the file-wide size value to this page's
                    // value, then by zoom. The page offset goes on the axis that pdfView.p()
                    // selects, and padding goes on the other.
                    float scaleX = maxWidth / pageSize.b();
                    float scaleY = maxHeight / pageSize.a();
                    float offsetX;
                    float offsetY;
                    if (pdfView.p()) {
                        offsetX = pdfView.getPaddingLeft();
                        offsetY = pdfFile.h(pageIndex, zoom);
                    } else {
                        offsetX = pdfFile.h(pageIndex, zoom);
                        offsetY = pdfView.getPaddingTop();
                    }
                    screenRect = new RectF();
                    // For example, left 10, scaleX 2, zoom 1.5 and offsetX 4 give 10*2*1.5+4 = 34
                    // before the scroll offset is added.
                    float screenLeft = screenRect.left = selectionRectView.left * scaleX * zoom + offsetX;
                    screenRect.top = selectionRectView.top * scaleY * zoom + offsetY;
                    screenRect.right = selectionRectView.width() * scaleX * zoom + screenLeft;
                    float screenTop = screenRect.top;
                    screenRect.bottom = selectionRectView.height() * scaleY * zoom + screenTop;
                    // Adds the current scroll offsets so the rectangle is in view coordinates.
                    screenRect.offset(pdfView.getCurrentXOffset(), pdfView.getCurrentYOffset());
                }
            }
            // intersect overwrites pageScreenBounds. The menu appears only when the selection at
            // least partly overlaps the view.
            if (pageScreenBounds.intersect(screenRect)) {
                PointF pageToViewPoint = PdfCoordinates.pageToViewPoint((PDFView) this.host, pageSelection.pageIndex, new PointF(selectionRectView.centerX(), selectionRectView.top));
                Point point = new Point((int) pageToViewPoint.x, (int) pageToViewPoint.y);
                int[] location = new int[2];
                this.popup.anchorView.getLocationOnScreen(location);
                point.offset(location[0], location[1]);
                // The anchor starts at the selection's top centre, converted to screen
                // coordinates. Shifting by half the popup width and by its height plus
                // verticalOffset centres the popup above the text.
                point.offset(-this.popup.popupWindow.getWidth() / 2, -this.popup.verticalOffset - this.popup.popupWindow.getHeight());
                // Gravity 0 (Gravity.NO_GRAVITY) makes x and y measure from the top-left.
                this.popup.popupWindow.showAtLocation(this.popup.anchorView, 0, point.x, point.y);
            }
        }
    }

    @Override
    public void release() {
        showMenuAtSelection();
    }
}
