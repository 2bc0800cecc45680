/*
 * Draws search highlights over a PDFView and keeps a cursor on one selected match. A SearchThread
 * reports per-page results through onPageSearched, which stores them by page index in
 * resultsByPage, picks a first match when the cursor is empty and posts scrollToMatch to the view.
 * draw runs as a view layer: it maps each stored match's page bounds to screen rectangles with
 * mapRectsToScreen and fills them. The Cursor uses the controller's view, visible area and
 * highlight mapping. Each listener method first does the controller's own work, then forwards the
 * call to the optional listener.
 */
package search;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.model.PdfCanvasParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SearchController implements SearchListener, PDFView.Layer {


    public final PDFView view;
    /**
     * A value of -1 stops onPageSearched from choosing a first match; any other value is where its
     * wrap-around page walk begins.
     */
    public int currentPage;
    /**
     * Used as the modulus of that walk, so it must be set to a positive count before results
     * arrive.
     */
    public int pageCount;
    public SearchListener listener;
    public SearchThread searchThread;
    /**
     * Holds one result per page index; a later result for the same page replaces the earlier one.
     */
    public final HashMap<Integer, SearchResult> resultsByPage = new HashMap<>();
    /**
     * This is a whole-number density multiplier used to pad highlights. Integer division truncates
     * it, so 480 dpi gives 3 and 240 dpi gives 1, not 1.5.
     */
    public final int densityScale;

    public int searchColor = Color.YELLOW;
    public int focusColor = Color.parseColor("#ee7600");
    /**
     * One Paint is shared by every draw call. Its color and transfer mode are reset before use.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Xfermode lightenMode = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);
    public final Xfermode darkenMode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);

    public final Cursor cursor = new Cursor();

    public SearchController(PDFView view) {
        this.view = view;
        this.densityScale = view.getContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        this.paint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void onSearchStopped() {
        if (listener != null) {
            listener.onSearchStopped();
        }
    }

    @Override
    public void onSearchResults(String query, List<SearchResult> results) {
        if (listener != null) {
            listener.onSearchResults(query, results);
        }
    }

    @Override
    public void onSearchStarted(String query) {
        if (listener != null) {
            listener.onSearchStarted(query);
        }
    }

    @Override
    public void onPageSearched(String query, List<SearchResult> results, int pagesSearched, int pageCount) {
        // Results are merged by page, so batches that arrive in any order build up one map.
        for (SearchResult result : results) {
            resultsByPage.put(result.pageIndex, result);
        }

        if (cursor.isEmpty()) {
            if (resultsByPage.size() != 0 && currentPage != -1 && cursor.isEmpty()) {
                boolean found = false;
                // The first choice is a page on screen whose match already lies fully inside the
                // visible area, so selecting it needs no scroll.
                for (Integer page : view.getPageVisible()) {
                    SearchResult result = resultsByPage.get(page);
                    if (result != null && cursor.findVisibleMatch(result) != -1) {
                        cursor.select(result);
                        found = true;
                        break;
                    }
                }

                // Otherwise pages are walked forward from currentPage and wrap past the end. For
                // example, with currentPage 8, pageCount 10 and results only on page 2, it tries
                // 8, 9, 0, 1, 2. select always fills the cursor, so the first page with a result
                // ends the walk.
                if (!found) {
                    int i = currentPage;
                    do {
                        SearchResult result = resultsByPage.get(i);
                        if (result != null) {
                            cursor.select(result);
                        }
                        i = (i + 1) % this.pageCount;
                    } while (cursor.isEmpty() && i != currentPage);
                }
            }

            if (!cursor.isEmpty()) {
                // Posted rather than called directly, so the scroll runs as a later message on the
                // view's thread.
                view.post(this::scrollToMatch);
            }
        } else {
            // With a selection already held, new results only need a redraw.
            view.postInvalidate();
        }

        if (listener != null) {
            listener.onPageSearched(query, results, pagesSearched, pageCount);
        }
    }

    /**
     * Overwrites every match's highlights using the current zoom and offsets. draw,
     * findVisibleMatch and getRects call it before reading highlights, so stale rectangles are
     * never used.
     */
    public void mapHighlights(SearchResult result) {
        for (SearchMatch match : result.matches) {
            match.highlights = mapRectsToScreen(view, match.bounds, result.pageIndex, densityScale);
        }
    }

    /**
     * Scales each bound by the ratio of pdfFile.d() to size.b() horizontally and pdfFile.c() to
     * size.a() vertically, times zoom. It then adds the offsets and pads each side by
     * densityScale*zoom. For example, with left 100, factor 2, zoom 1.5 and densityScale 2, left
     * becomes offsetX + 300 - 3, and the width grows by 6.
     */
    static List<RectF> mapRectsToScreen(PDFView pdfView, List<RectF> bounds, int pageIndex, int densityScale) {
        com.github.barteksc.pdfviewer.b_2 pdfFile = pdfView.getPdfFile();
        if (pdfFile != null) {
            com.github.barteksc.pdfviewer.b_2.a_2 size = pdfFile.e(pageIndex);
            if (size != null) {
                float currentZoom = pdfView.getZoom();
                float documentWidth = pdfFile.d();
                float documentHeight = pdfFile.c();
                float rectFactorX = documentWidth / size.b();
                float rectFactorY = documentHeight / size.a();
                float offsetX;
                float offsetY;
                // Whether the page-dependent offset from pdfFile.h goes on the Y or the X axis
                // depends on view.p(); the other axis gets only the padding.
                if (pdfView.p()) {
                    offsetX = pdfView.getPaddingLeft();
                    offsetY = pdfFile.h(pageIndex, currentZoom);
                } else {
                    offsetX = pdfFile.h(pageIndex, currentZoom);
                    offsetY = pdfView.getPaddingTop();
                }
                List<RectF> mappedRects = new ArrayList<>();
                for (RectF rect : bounds) {
                    RectF rectF = new RectF();
                    rectF.left = offsetX + (rect.left * rectFactorX * currentZoom) - densityScale * currentZoom;
                    rectF.top = offsetY + (rect.top * rectFactorY * currentZoom) - densityScale * currentZoom;
                    rectF.right = rectF.left + (rect.width() * rectFactorX * currentZoom) + densityScale * 2 * currentZoom;
                    rectF.bottom = rectF.top + (rect.height() * rectFactorY * currentZoom) + densityScale * 2 * currentZoom;
                    mappedRects.add(rectF);
                }
                return mappedRects;
            }
        }
        // With no file or no page size, callers receive no rectangles and draw nothing.
        return Collections.emptyList();
    }

    /** Marks every match found (the cursor's one in focusColor), darkening the page, lightening it at night. */
    @Override
    public void draw(Canvas canvas, PdfCanvasParams params) {
        // The transfer mode is chosen per frame from view.h0.
        paint.setXfermode(view.h0 ? lightenMode : darkenMode);
        for (SearchResult result : resultsByPage.values()) {
            // Highlights are remapped on every frame because zoom and scroll change between
            // frames.
            mapHighlights(result);
            for (int i = 0; i < result.matches.size(); i++) {
                // Only the match at the cursor's result and index gets focusColor.
                paint.setColor(result == cursor.current && i == cursor.matchIndex ? focusColor : searchColor);
                for (RectF rect : result.matches.get(i).highlights) {
                    canvas.drawRect(rect, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are never consumed, so they pass through to the view.
        return false;
    }

    /**
     * Clears the selection, then queues a stop event for the thread's main-thread handler and
     * quits its looper, which drops page requests not yet handled. Clearing results last leaves
     * the next draw with nothing to show.
     */
    public void release() {
        cursor.clear();
        if (searchThread != null) {
            searchThread.postEvent(SearchThread.EVENT_STOP_SEARCH);
            searchThread.quit();
            searchThread = null;
        }
        resultsByPage.clear();
    }

    /**
     * Builds the on-screen rectangle from the negated scroll offsets and the padding, for
     * comparison against mapped highlights.
     */
    public final RectF getVisibleArea() {
        float left = -view.getCurrentXOffset() + view.getPaddingLeft();
        float top = -view.getCurrentYOffset() + view.getPaddingTop();
        float right = left + view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        float bottom = top + view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        return new RectF(left, top, right, bottom);
    }

    /**
     * Scrolls only when the selected match is not fully visible. It uses the widest rectangle,
     * which for a multi-line match is usually its longest line.
     */
    public final void scrollToMatch() {
        List<RectF> rects = cursor.getRects();
        SearchResult result = cursor.current;
        if (result != null && rects != null && rects.size() > 0) {
            RectF widest = null;
            for (RectF rect : rects) {
                if (widest == null || widest.width() < rect.width()) {
                    widest = rect;
                }
            }
            if (widest != null) {
                RectF area = getVisibleArea();
                if (!area.contains(widest)) {
                    // These offsets move the match's center onto the visible area's center.
                    float offsetX = area.centerX() - widest.centerX();
                    float offsetY = area.centerY() - widest.centerY();

                    // Depending on view.q() and view.p(), one axis of the move is zeroed.
                    if (view.q() && view.p()) {
                        offsetX = 0;
                    }

                    if (view.q() && !view.p()) {
                        offsetY = 0;
                    }

                    // In SINGLE_PAGE mode, a match on another page triggers view.s to change the
                    // page, and the method returns without applying the offsets.
                    if (view.getReadingMode() == com.github.barteksc.pdfviewer.c_2.SINGLE_PAGE) {
                        if (view.getCurrentPage() != result.pageIndex) {
                            view.s(result.pageIndex, false);
                            return;
                        }
                    }

                    view.w(offsetX, offsetY);
                }
            }
        }
    }

    /**
     * Tracks the selected page result and the index of the focused match within it.
     */
    public class Cursor {

        public SearchResult current;

        /**
         * Stays -1 while nothing is selected; select never leaves it negative.
         */
        public int matchIndex = -1;

        // Find in the given result the first match that is fully
        // inside the visible area of the screen
        public final int findVisibleMatch(SearchResult result) {
            // Remaps highlights first so the comparison uses the current zoom and scroll.
            RectF area = getVisibleArea();
            mapHighlights(result);
            for (int i = 0, s = result.matches.size(); i < s; i++) {
                if (contains(area, result.matches.get(i).highlights)) {
                    return i;
                }
            }
            return -1;
        }

        @Nullable
        public List<RectF> getRects() {
            // Returns null while nothing is selected.
            if (!isEmpty()) {
                mapHighlights(current);
                return current.matches.get(matchIndex).highlights;
            }
            return null;
        }

        public boolean isEmpty() {
            return current == null;
        }

        public void clear() {
            matchIndex = -1;
            current = null;
        }

        /**
         * The cursor takes the first fully visible match, or falls back to index 0. For example, a
         * result whose three matches are all off screen selects match 0.
         */
        public void select(SearchResult result) {
            clear();
            matchIndex = findVisibleMatch(result);
            current = result;
            matchIndex = Math.max(matchIndex, 0);
        }

    }

    //
    // Support functions
    //

    // True if the viewport contains all of the highlights.
    private static boolean contains(RectF viewport, List<RectF> highlights) {
        // An empty highlight list counts as contained, so a match with no rectangles is treated as
        // visible.
        for (RectF highlight : highlights) {
            if (!viewport.contains(highlight)) {
                return false;
            }
        }
        return true;
    }
}
