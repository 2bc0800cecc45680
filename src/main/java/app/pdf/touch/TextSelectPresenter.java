/*
 * Turns the PDF view's touches into text-selection messages for a TextSelectThread. In mode 0, a
 * long press on a page posts that page and point. In mode 1, each single-finger down schedules a
 * delayed message at the system long-press timeout, and movement past the touch slop cancels it.
 * Once a selection exists, a down inside a start or end cursor marks which handle is held. Later
 * scrolls then post page-space points for the worker to extend the selection. handleSide,
 * selectedPage and draggedPage are shared with TextSelectState, which reads them to draw and to
 * route touches.
 */
package app.pdf.touch;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Message;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.barteksc.pdfviewer.PDFView;

import pdfutils.PdfCoordinates;

import pagetext.PageSelection;

import pdf.select.SelectionGeometry;
import pdf.select.TextSelectThread;

public class TextSelectPresenter extends GestureDetector.SimpleOnGestureListener implements TextSelectThread.Listener {
    public final PDFView pdfView;
    /**
     * 0 enables the system long press. Other values disable it, and 1 also switches to the
     * delayed-message path in onDown and onScroll.
     */
    public int mode = 0;
    /**
     * Squared so that onScroll can compare dx²+dy² without a square root. A slop of 8 gives 64, so
     * a move of (5,6) gives 61 and still counts as staying put.
     */
    public final int touchSlopSquared;
    public final TextSelectThread messenger;
    public final GestureDetector gestureDetector;
    public final PdfTouchHost host;
    /**
     * Vertical distance from the touch to the centre of the grabbed end's element, in page units.
     */
    public float handleOffset;
    /**
     * 0 means no handle is held, 1 means the start handle and 2 means the end handle.
     */
    public int handleSide;
    public PageSelection selectedPage;
    public PageSelection draggedPage;
    public PointF downPoint;
    /**
     * Anchor at the opposite end: the right centre of the last element when the start is grabbed,
     * and the left centre of the first element when the end is grabbed.
     */
    public PointF handlePoint;

    public interface PdfTouchHost {
    }

    public TextSelectPresenter(PDFView pdfView, PdfTouchHost pdfTouchHost) {
        this.pdfView = pdfView;
        this.host = pdfTouchHost;
        this.messenger = new TextSelectThread(this);
        this.gestureDetector = new GestureDetector(pdfView.getContext(), this);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(pdfView.getContext());
        // Scaled slop comes from the view's context, so it follows screen density.
        this.touchSlopSquared = viewConfiguration.getScaledTouchSlop() * viewConfiguration.getScaledTouchSlop();
    }

    public void clearSelection() {
        // Posts the clear message only when something was set, which avoids redundant messages on
        // repeated calls.
        if (this.draggedPage != null || this.selectedPage != null || this.handleSide != 0) {
            this.draggedPage = null;
            this.selectedPage = null;
            this.handleSide = 0;
            this.messenger.postUiMessage(1283);
        }
    }

    /**
     * Assumes host is a TextSelectState; any other host makes the cast throw.
     */
    public void dismissSelection() {
        clearSelection();
        ((TextSelectState) this.host).popup.popupWindow.dismiss();
        setMode(0);
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Disabling long press in every non-zero mode stops onLongPress from starting a second
        // selection path.
        this.gestureDetector.setIsLongpressEnabled(mode == 0);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public void onLongPress(MotionEvent motionEvent) {
        Pair<Integer, PointF> pageAndPoint = PdfCoordinates.getPageAndPoint(this.pdfView, new PointF(motionEvent.getX(), motionEvent.getY()));
        // A negative page index means the touch hit no page, and such touches are ignored.
        if (((Integer) pageAndPoint.first).intValue() >= 0) {
            this.messenger.postWorkerMessage(1281, pageAndPoint);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // A tap is consumed only when it dismisses an existing selection in mode 0.
        if (this.selectedPage != null && this.mode == 0) {
            dismissSelection();
            return true;
        }
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        ((TextSelectState) this.host).popup.popupWindow.dismiss();
        boolean handled = false;
        this.handleSide = 0;
        if (this.mode == 1) {
            if (motionEvent.getPointerCount() <= 1) {
                this.downPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                Pair<Integer, PointF> pageAndPoint = PdfCoordinates.getPageAndPoint(this.pdfView, this.downPoint);
                TextSelectThread textSelectThread = this.messenger;
                // Deliver the long press to the worker thread once the system long-press timeout has passed
                Message obtainMessage = textSelectThread.getWorkerHandler().obtainMessage(1286, pageAndPoint);
                long downTime = motionEvent.getDownTime() + ViewConfiguration.getLongPressTimeout();
                // Dropping any pending message of the same code first leaves only one scheduled
                // long press per touch.
                textSelectThread.removeWorkerMessages(obtainMessage.what);
                textSelectThread.getWorkerHandler().sendMessageAtTime(obtainMessage, downTime);
            }
            // Returning false lets TextSelectState report the event as unhandled, so the view can
            // still scroll.
            return false;
        }
        if (this.selectedPage != null) {
            // Uses draggedPage's index, so draggedPage must be non-null whenever selectedPage is.
            PointF viewToPagePoint = PdfCoordinates.viewToPagePoint(this.pdfView, this.draggedPage.pageIndex, new PointF(motionEvent.getX(), motionEvent.getY()));
            PDFView startView = this.pdfView;
            PageSelection pageSelection = this.selectedPage;
            RectF cursorBounds = SelectionGeometry.cursorBounds(startView, pageSelection, SelectionGeometry.startHandlePosition(startView, pageSelection));
            PDFView endView = this.pdfView;
            PageSelection pageSelection2 = this.selectedPage;
            RectF cursorBounds2 = SelectionGeometry.cursorBounds(endView, pageSelection2, SelectionGeometry.endHandlePosition(endView, pageSelection2));
            if (cursorBounds != null && cursorBounds.contains(viewToPagePoint.x, viewToPagePoint.y)) {
                this.handleSide = 1;
                this.handleOffset = this.selectedPage.firstElement().bounds.centerY() - viewToPagePoint.y;
                RectF lastBounds = this.selectedPage.lastElement().bounds;
                this.handlePoint = new PointF(lastBounds.right, lastBounds.centerY());
            }
            // The end cursor is checked second, so when both cursors contain the point, the end
            // handle wins.
            if (cursorBounds2 != null && cursorBounds2.contains(viewToPagePoint.x, viewToPagePoint.y)) {
                this.handleSide = 2;
                this.handleOffset = this.selectedPage.lastElement().bounds.centerY() - viewToPagePoint.y;
                RectF firstBounds = this.selectedPage.firstElement().bounds;
                this.handlePoint = new PointF(firstBounds.left, firstBounds.centerY());
            }
        }
        if (this.handleSide != 0) {
            handled = true;
        }
        return handled;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        // In mode 1 with no selection, a single finger inside the slop keeps the pending long
        // press. A larger move or a second finger cancels it.
        if (this.mode == 1 && this.selectedPage == null) {
            if (motionEvent2.getPointerCount() <= 1) {
                PointF pointF = this.downPoint;
                int dx = (int) (motionEvent2.getX() - pointF.x);
                int dy = (int) (motionEvent2.getY() - pointF.y);
                if ((dy * dy) + (dx * dx) <= this.touchSlopSquared) {
                    return false;
                }
            }
            this.messenger.removeWorkerMessages(1286);
            return false;
        }
        // Without a held handle, scrolls pass through to the view.
        if (this.handleSide == 0) {
            return false;
        }
        // Converts to page coordinates on the dragged page, so the worker gets positions in the
        // same space as the element bounds.
        this.messenger.postWorkerMessage(1282, PdfCoordinates.viewToPagePoint(this.pdfView, this.draggedPage.pageIndex, new PointF(motionEvent2.getX(), motionEvent2.getY())));
        return true;
    }

}
