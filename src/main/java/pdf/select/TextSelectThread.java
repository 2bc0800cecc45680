/*
 * Runs text-selection work on a background looper thread and hands redraw and menu requests back
 * to the main thread. Worker messages carry a page index with a touch point, an index range, or a
 * dragged finger point; each handler loads or reuses the page text, computes a PageSelection and
 * writes it into the presenter's draggedPage, selectedPage, handleSide and handlePoint fields.
 * Those fields are shared: the worker thread writes them and the main thread reads them when it
 * redraws. Posting a message first removes pending messages with the same code, so only the latest
 * request of each kind is processed.
 */
package pdf.select;

import pagetext.PageElement;
import pagetext.PageSelection;
import pagetext.TextChar;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.pdf.touch.TextSelectPresenter;
import app.pdf.touch.TextSelectState;

import com.github.barteksc.pdfviewer.PDFView;

import markup.PdfViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Run text selection tasks on the workerHandler thread. */
public class TextSelectThread extends HandlerThread {

    /**
     * Created lazily by getWorkerHandler; null until the first worker post.
     */
    public Handler workerHandler;

    /**
     * Both handlers cast this to TextSelectPresenter, so it must be one.
     */
    public final Listener listener;

    /**
     * getLooper waits until the thread has prepared its looper, which is why the constructor
     * starts the thread first.
     */
    public final Handler getWorkerHandler() {
        if (workerHandler == null) {
            workerHandler = new Handler(getLooper()) {

                @Override
                public void handleMessage(@NonNull Message msg) {
                    final TextSelectPresenter d = (TextSelectPresenter) listener;
                    switch (msg.what) {
                        case 1281: {
                            // select the text around the touched character, then show the menu
                            Pair<Integer, PointF> selectWordData = (Pair<Integer, PointF>) msg.obj;
                            // msg.obj pairs the page index with a point in the same space as the
                            // character bounds.
                            PageSelection page =
                                TextBlockBuilder.loadPageText(d.pdfView.getPdfFile(), selectWordData.first);
                            if (page == null) {
                                // With no text on the page, the request is dropped and nothing is
                                // redrawn.
                                return;
                            }
                            PointF point = selectWordData.second;
                            PageElement line = TextSelector.findTextAt(page, point);
                            PageSelection word = null;
                            if (line != null) {
                                TextChar ch = TextSelector.findCharAt(line.chars, point);
                                if (ch != null) {
                                    // A space count of 2 keeps the touched word plus the
                                    // neighbouring word on each side; tapping 'd' in "ab cd ef gh"
                                    // selects "ab cd ef".
                                    line = TextSelector.selectWordSpan(line, ch, 2);
                                    word = new PageSelection(page.pageIndex, line.chars, Collections.singletonList(line));
                                }
                            }
                            if (word != null) {
                                // The full page is kept as draggedPage so that later drags can
                                // reselect within it without reloading text.
                                d.draggedPage = page;
                                d.selectedPage = word;
                                // In uiHandler, code 1288 redraws the view and code 1284 shows the
                                // menu.
                                d.messenger.postUiMessage(1288);
                                d.messenger.postUiMessage(1284);
                            }
                            break;
                        }
                        case 1286: {
                            // select the word under the point and place the handle at its start
                            Pair<Integer, PointF> selectLineData = (Pair<Integer, PointF>) msg.obj;
                            PageSelection page =
                                TextBlockBuilder.loadPageText(d.pdfView.getPdfFile(), selectLineData.first);
                            if (page == null) {
                                return;
                            }
                            PointF point = selectLineData.second;
                            PageElement line = TextSelector.findTextAt(page, point);
                            PageSelection newSelection = null;
                            if (line != null) {
                                TextChar ch = TextSelector.findCharAt(line.chars, point);
                                if (ch != null) {
                                    // A space count of 1 stops at the first space on each side, so
                                    // only the touched word is kept; touching a space itself
                                    // yields no characters, and the size check rejects that case.
                                    line = TextSelector.selectWordSpan(line, ch, 1);
                                    if (line.chars.size() > 0) {
                                        newSelection =
                                            new PageSelection(page.pageIndex, line.chars, Collections.singletonList(line));
                                    }
                                }
                            }
                            if (newSelection != null) {
                                d.draggedPage = page;
                                d.selectedPage = newSelection;
                                // With handleSide 2, the drag handler expects the fixed
                                // handlePoint on the first line of the selection; here it is
                                // placed at that line's left edge, at its vertical centre.
                                d.handleSide = 2;
                                RectF firstLineBounds = d.selectedPage.firstElement().bounds;
                                d.handlePoint = new PointF(firstLineBounds.left, firstLineBounds.centerY());
                                d.messenger.postUiMessage(1288);
                            }
                            break;
                        }
                        case 1285: {
                            // select a range of character indices
                            Bundle data = msg.getData();
                            // Indices use the sorted-order numbering that loadPageText produces,
                            // and the page is reloaded here rather than taken from draggedPage.
                            int pageIndex = data.getInt("pageIndex");
                            int start = data.getInt("start");
                            int end = data.getInt("end");
                            PageSelection page =
                                TextBlockBuilder.loadPageText(d.pdfView.getPdfFile(), pageIndex);
                            PageSelection selection = null;
                            if (page != null) {
                                selection = TextBlockBuilder.sliceBetween(page, start, end);
                            }
                            if (selection != null) {
                                d.draggedPage = page;
                                d.selectedPage = selection;
                                d.messenger.postUiMessage(1288);
                            }
                            break;
                        }
                        case 1282: {
                            // extend the selection between the fixed handle and the dragged finger
                            PointF fingerPoint = (PointF) msg.obj;
                            // Drags are ignored until a selection exists and a handle side has
                            // been set.
                            if (d.selectedPage == null || d.handleSide == 0) {
                                return;
                            }
                            // Shifts the finger vertically by handleOffset; this changes the
                            // PointF carried by the message itself.
                            fingerPoint.offset(0, d.handleOffset);
                            PageSelection page = d.draggedPage;
                            PointF endPoint, startPoint;
                            // Whichever of the fixed handle and the finger is higher on the page,
                            // meaning it has the smaller y, becomes startPoint.
                            if (d.handlePoint.y > fingerPoint.y) {
                                startPoint = fingerPoint;
                                endPoint = d.handlePoint;
                            } else {
                                startPoint = d.handlePoint;
                                endPoint = fingerPoint;
                            }
                            PageElement line1 = null;
                            PageElement line2 = null;
                            for (int i = 0; i < ((List<PageElement>) page.elements).size(); i++) {
                                PageElement line = ((List<PageElement>) page.elements).get(i);
                                // The start line is, in order of preference, a line containing the
                                // point, the nearer line across a gap, or the first line in list
                                // order that lies below the point and whose right edge is at or
                                // right of it.
                                if (TextSelector.contains(line.bounds, startPoint)) {
                                    line1 = line;
                                    break;
                                }
                            }
                            if (line1 == null) {
                                line1 = TextSelector.findLineBetween(page, startPoint);
                                if (line1 == null) {
                                    for (int i = 0; i < ((List<PageElement>) page.elements).size(); i++) {
                                        PageElement line = ((List<PageElement>) page.elements).get(i);
                                        if (startPoint.y < line.bounds.top && startPoint.x <= line.bounds.right) {
                                            line1 = line;
                                            break;
                                        }
                                    }
                                }
                            }
                            for (int i = 0; i < ((List<PageElement>) page.elements).size(); i++) {
                                PageElement line = ((List<PageElement>) page.elements).get(i);
                                if (TextSelector.contains(line.bounds, endPoint)) {
                                    line2 = line;
                                    break;
                                }
                            }
                            if (line2 == null) {
                                line2 = TextSelector.findLineBetween(page, endPoint);
                                if (line2 == null) {
                                    // Mirrors the start search from the end of the list: the last
                                    // line that lies above the point and whose left edge is at or
                                    // left of it.
                                    for (int i = ((List<PageElement>) page.elements).size(); --i >= 0; ) {
                                        PageElement line = ((List<PageElement>) page.elements).get(i);
                                        if (endPoint.y > line.bounds.bottom && endPoint.x >= line.bounds.left) {
                                            line2 = line;
                                            break;
                                        }
                                    }
                                }
                            }

                            PageSelection newSelection = null;
                            // If either end cannot be tied to a line, the current selection stays
                            // unchanged.
                            if (line1 == null || line2 == null) {
                                return;
                            }
                            if (line1.equals(line2)) {
                                // On one line only x matters: a character is kept if it straddles
                                // rangeLeft, straddles rangeRight or lies within the range; with
                                // boxes [0,10], [10,20] and [20,30] and a range of 12 to 25, the
                                // last two are kept.
                                float rangeLeft = Math.min(startPoint.x, endPoint.x);
                                float rangeRight = Math.max(endPoint.x, startPoint.x);
                                List<TextChar> chars = new ArrayList<>();
                                for (int i = 0; i < line1.chars.size(); i++) {
                                    TextChar ch = line1.chars.get(i);
                                    if ((ch.bounds.left < rangeLeft
                                         && ch.bounds.right >= rangeLeft)
                                        || (ch.bounds.left <= rangeRight
                                            && ch.bounds.right > rangeRight)
                                        || (ch.bounds.left >= rangeLeft
                                            && ch.bounds.right <= rangeRight)) {
                                        chars.add(ch);
                                    }
                                }
                                if (chars.size() == 0) {
                                    return;
                                }
                                PageElement selectionLine = TextBlockBuilder.buildLine(chars);
                                newSelection =
                                    new PageSelection(page.pageIndex, selectionLine.chars,
                                                      Collections.singletonList(selectionLine));
                            } else {
                                List<PageElement> newLines = new ArrayList<>();
                                // Because lines are ordered by column, the higher point can belong
                                // to a later line; swapping keeps line1 before line2 in list order
                                // so the middle loop runs forward.
                                if (((List<PageElement>) page.elements).indexOf(line1)
                                    > ((List<PageElement>) page.elements).indexOf(line2)) {
                                    PointF tempPoint = startPoint;
                                    startPoint = endPoint;
                                    endPoint = tempPoint;
                                    PageElement tempLine = line1;
                                    line1 = line2;
                                    line2 = tempLine;
                                }

                                PageElement newStartLine = null;
                                List<TextChar> startLineChars = new ArrayList<>();
                                boolean foundStartChar = false;
                                for (TextChar ch : line1.chars) {
                                    // The start line is kept from the first character whose right
                                    // edge is past startPoint.x.
                                    if (startPoint.x < ch.bounds.right && !foundStartChar) {
                                        foundStartChar = true;
                                    }
                                    if (foundStartChar) {
                                        startLineChars.add(ch);
                                    }
                                }
                                newStartLine = startLineChars.size() == 0 ? null : TextBlockBuilder.buildLine(startLineChars);
                                if (newStartLine != null) {
                                    newLines.add(newStartLine);
                                }

                                int startPos = ((List<PageElement>) page.elements).indexOf(line1);
                                int endPos = ((List<PageElement>) page.elements).indexOf(line2);
                                for (int i = startPos + 1; i < endPos; i++) {
                                    newLines.add(((List<PageElement>) page.elements).get(i));
                                }

                                PageElement newEndLine = null;
                                List<TextChar> endLineChars = new ArrayList<>();
                                boolean foundEndChar = false;
                                int endCharIndex = 0;
                                // Scanning right to left, the first character whose left edge is
                                // before endPoint.x sets endCharIndex; if there is none, it stays
                                // 0 and the first character is still kept. Left edges of 0, 10 and
                                // 20 with x = 15 give index 1, so characters 0 and 1 are kept.
                                for (int i = line2.chars.size(); --i >= 0; ) {
                                    TextChar ch = line2.chars.get(i);
                                    if (endPoint.x > ch.bounds.left && !foundEndChar) {
                                        foundEndChar = true;
                                        endCharIndex = i;
                                    }
                                }
                                for (int i = 0; i < line2.chars.size(); i++) {
                                    TextChar ch = line2.chars.get(i);
                                    endLineChars.add(ch);
                                    if (endCharIndex == i) break;
                                }
                                newEndLine = endLineChars.size() == 0 ? null : TextBlockBuilder.buildLine(endLineChars);
                                if (newEndLine != null) {
                                    newLines.add(newEndLine);
                                }

                                // The flat character list follows the order of newLines.
                                List<TextChar> allChars = new ArrayList<>();
                                for (PageElement line : newLines) {
                                    allChars.addAll(line.chars);
                                }
                                newSelection =
                                    new PageSelection(page.pageIndex, allChars, newLines);
                            }
                            if (newSelection != null) {
                                PointF oppositePoint = d.handlePoint;
                                PageElement oppositeLine;
                                // With handleSide 1 the fixed handlePoint is expected on the last
                                // line, and with 2 on the first line; if it lies outside that line
                                // vertically, the side flips.
                                oppositeLine = d.handleSide == 1
                                    ? newSelection.lastElement()
                                    : newSelection.firstElement();
                                // the handles swap sides once the fixed point leaves its line
                                if (oppositePoint.y < oppositeLine.bounds.top
                                    || oppositePoint.y > oppositeLine.bounds.bottom) {
                                    if (d.handleSide == 1) {
                                        d.handleSide = 2;
                                    } else {
                                        d.handleSide = 1;
                                    }
                                }

                                // A selection replaces the old one only when it is non-null, and
                                // the redraw is requested only after the fields are set.
                                d.selectedPage = newSelection;
                                d.messenger.postUiMessage(1288);
                            }
                            break;
                        }
                    }
                }
            };
        }
        return workerHandler;
    }

    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Runs on the main thread and reads presenter fields that the worker handler writes.
            TextSelectPresenter presenter = (TextSelectPresenter) TextSelectThread.this.listener;
            switch (msg.what) {
                case 1283: {
                    // report the selection, redraw and clear it when in select mode
                    TextSelectState v = (TextSelectState) presenter.host;
                    // The reported selection is read through the host's touchHandler, not directly
                    // from presenter.selectedPage.
                    PageSelection p = v.touchHandler.selectedPage;
                    if (v.viewMode != null && p != null) {
                        PdfViewListener l = (PdfViewListener) v.callback;
                        l.onTextSelected(v.viewMode, p);
                    }
                    ((PDFView) v.host).invalidate();
                    if (presenter.mode == 1
                        && presenter.selectedPage != null) {
                        presenter.clearSelection();
                    }
                    break;
                }
                case 1284: {
                    ((TextSelectState) presenter.host).showMenuAtSelection();
                    break;
                }
                case 1288: {
                    presenter.pdfView.invalidate();
                    break;
                }
            }
        }
    };

    /**
     * Has no methods; both handlers cast the listener to TextSelectPresenter.
     */
    public interface Listener {

    }

    /**
     * Starts the thread at once, so getLooper in getWorkerHandler has a running thread to wait on.
     */
    public TextSelectThread(Listener listener) {
        super("text_select");
        this.listener = listener;
        start();
    }

    public final void postWorkerMessage(int what, Object obj) {
        // Pending messages with the same code are removed first, so a burst of drag events
        // collapses to the latest one.
        getWorkerHandler().removeMessages(what);
        getWorkerHandler().sendMessage(getWorkerHandler().obtainMessage(what, obj));
    }

    public final void removeWorkerMessages(int what) {
        // Cancels pending worker messages with that code; a message already being handled still
        // finishes.
        getWorkerHandler().removeMessages(what);
    }

    public final void postUiMessage(int what) {
        // Uses the same coalescing as postWorkerMessage, so repeated requests collapse into one
        // pending message.
        uiHandler.removeMessages(what);
        uiHandler.sendEmptyMessage(what);
    }

}
