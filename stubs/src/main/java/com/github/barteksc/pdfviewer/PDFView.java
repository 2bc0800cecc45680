// Stand-in for the customised PDF view widget of the barteksc PDF viewer library, which exists in no
// served build. It keeps the members the project calls: it opens a document through the Pdfium
// stand-in, lays the pages out (vertical, horizontal or single page), draws them with the page colour
// and night mode, scrolls, flings and zooms, and reports load-complete, page changes and taps to the
// app's listeners. The app's own layers over the pages - the gesture handler (g0, which holds the
// text selection, the annotation renderers and editors) and the searcher (f0) - are created with the
// view when their classes are present, and are drawn and given the touches first when they implement
// PDFView.Layer. The comment hooks (setComments, G = the comment tool, I = a changed comment) are handed
// to the gesture handler when it implements PDFView.CommentLayer, and re-sent when a document opens.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.model.PageBitmap;
import com.github.barteksc.pdfviewer.model.PdfCanvasParams;
import com.github.barteksc.pdfviewer.scroll.ReaderScrollHandle;
import com.github.barteksc.pdfviewer.source.PdfFileSource;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.SizeF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";
    private static final float MIN_ZOOM = 1f;
    private static final float MID_ZOOM = 2.5f;
    private static final float MAX_ZOOM = 5f;
    /** Longest side of a page bitmap, in pixels. */
    private static final int MAX_BITMAP_SIDE = 2048;

    /** Something of the app's drawn over the pages (canvas moved by the scroll offsets) and given touches first. */
    public interface Layer {
        void draw(Canvas canvas, PdfCanvasParams params);

        boolean onTouchEvent(MotionEvent event);

        void release();
    }

    /** The app's comment layer: takes the stored comments, the comment tool to use and a changed comment. */
    public interface CommentLayer {
        void setComments(List<?> comments);

        /** Starts the tool for this style (null: none) and returns its comment type. */
        Object setPreviewStyle(Object style);

        void updateComment(Object comment);

        /** The type of the tool in use, or null. */
        Object getActiveAnnotationType();
    }

    /** The builder that b_2(source, null) returns; a() shows the document with these settings. */
    public class Configurator {
        final PdfFileSource source;
        public OnLoadCompleteListener b;
        public OnPageChangeListener c;
        public OnTapListener d;
        /** The 0-based page to open at. */
        public int f;
        /** Double tap zooms. */
        public boolean g = true;
        public String h;
        public ReaderScrollHandle i;
        /** Space between pages, in dp. */
        public int k;
        public boolean m;
        public boolean n;
        public int o = Color.WHITE;
        public c_2 p = c_2.VERTICAL_ORIENTATION;

        Configurator(PdfFileSource source) {
            this.source = source;
        }

        public void a() {
            load(this);
        }
    }

    /** Motion in progress: b() is true while a fling or pinch runs. */
    public class Motion {
        public boolean b() {
            return !scroller.isFinished() || scaling;
        }
    }

    /** The open document laid out for this view, or null. */
    public b_2 s;
    /** True while no document is shown. */
    public boolean E = true;
    /** Pages fit whole in the view. */
    public boolean l0;
    /** Night mode: pages are drawn inverted. */
    public boolean h0;
    public final Motion y = new Motion();
    /** The app's gesture handler (text selection, annotations), created with the view. */
    public Object g0;
    /** The app's searcher, created with the view. */
    public Object f0;
    /** Set through the setters below and read by the app's layers. */
    public Object previewStyle;
    public Object onCommentListener;
    public Object onSearchTextListener;
    public List<?> comments;
    public Object updatedComment;

    private final PdfiumCore core;
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final Paint pagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Map<Integer, PageBitmap> cache = new HashMap<>();
    private Configurator config;
    private c_2 readingMode = c_2.VERTICAL_ORIENTATION;
    private int pageColor = Color.WHITE;
    private float zoom = MIN_ZOOM;
    private float currentXOffset;
    private float currentYOffset;
    private int currentPage;
    private boolean scaling;
    private boolean waitingForLayout;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        core = new PdfiumCore(context);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new Gestures());
        scaleDetector = new ScaleGestureDetector(context, new Scaling());
        g0 = createLayer("app.pdf.annotation.PdfGestureHandler");
        f0 = createLayer("search.SearchController");
    }

    /** The app's class built with this view, or null while it is not in the build. */
    private Object createLayer(String className) {
        try {
            return Class.forName(className).getConstructor(PDFView.class).newInstance(this);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Cannot create " + className, e);
            return null;
        }
    }

    public Configurator b_2(PdfFileSource source, Object unused) {
        return new Configurator(source);
    }

    private void load(Configurator configurator) {
        recycle();
        config = configurator;
        readingMode = configurator.p == null ? c_2.VERTICAL_ORIENTATION : configurator.p;
        pageColor = configurator.o;
        h0 = configurator.m;
        l0 = configurator.n;
        if (getWidth() == 0 || getHeight() == 0) {
            waitingForLayout = true;
            return;
        }
        open();
    }

    private void open() {
        waitingForLayout = false;
        com.shockwave.pdfium.a_2 document;
        try {
            document = config.source.createDocument(core, config.h);
        } catch (IOException e) {
            Log.e(TAG, "Cannot open the document", e);
            return;
        }
        s = layOut(document);
        E = false;
        zoom = MIN_ZOOM;
        if (config.i != null) {
            config.i.setupLayout(this);
        }
        if (config.b != null) {
            config.b.loadComplete(s.e);
        }
        currentPage = -1;
        s(config.f, false);
        if (comments != null) {
            setComments(comments);
        }
    }

    private b_2 layOut(com.shockwave.pdfium.a_2 document) {
        float spacing = config.k * getResources().getDisplayMetrics().density;
        return new b_2(core, document, readingMode, l0, spacing, getWidth(), getHeight());
    }

    /** Lays the open document out again (size or fit changed), staying on the current page. */
    private void relayout() {
        if (s == null) {
            return;
        }
        int page = currentPage;
        s = layOut(s.c);
        cache.clear();
        currentPage = -1;
        s(page, false);
    }

    private void recycle() {
        scroller.forceFinished(true);
        if (config != null && config.i != null) {
            config.i.destroyLayout(this);
        }
        if (s != null) {
            s.close();
            s = null;
        }
        cache.clear();
        E = true;
        currentXOffset = 0;
        currentYOffset = 0;
        zoom = MIN_ZOOM;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0) {
            return;
        }
        if (waitingForLayout) {
            open();
        } else {
            relayout();
        }
    }

    public b_2 getPdfFile() {
        return s;
    }

    public float getZoom() {
        return zoom;
    }

    public float getCurrentXOffset() {
        return currentXOffset;
    }

    public float getCurrentYOffset() {
        return currentYOffset;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return s == null ? 0 : s.e;
    }

    public c_2 getReadingMode() {
        return readingMode;
    }

    public int getPageColor() {
        return pageColor;
    }

    /** True when the pages run top to bottom. */
    public boolean p() {
        return s != null ? s.vertical : readingMode == c_2.VERTICAL_ORIENTATION;
    }

    /** True at the smallest zoom, where the pages fit across the scroll axis. */
    public boolean q() {
        return zoom <= MIN_ZOOM;
    }

    public void setAutoFitContent(boolean fit) {
        l0 = fit;
        relayout();
    }

    public void setPageColor(int color) {
        pageColor = color;
        invalidate();
    }

    public void setNightMode(boolean night) {
        h0 = night;
        invalidate();
    }

    /** Hands the comment tool to preview (null for none) to the app's gesture handler. */
    public void G(Object style) {
        previewStyle = style;
        if (g0 instanceof CommentLayer) {
            ((CommentLayer) g0).setPreviewStyle(style);
        }
        invalidate();
    }

    /** The type of the comment tool in use (null: none), as the gesture handler has it: a note or text tool ends itself after one placement. */
    public Object getPreviewCommentType() {
        return g0 instanceof CommentLayer ? ((CommentLayer) g0).getActiveAnnotationType() : null;
    }

    /** Clears the search: the searcher drops its results. */
    public void H() {
        if (f0 instanceof Layer) {
            ((Layer) f0).release();
        }
        invalidate();
    }

    /** A comment changed; the app's layers redraw it. */
    public void I(Object comment) {
        updatedComment = comment;
        if (g0 instanceof CommentLayer) {
            ((CommentLayer) g0).updateComment(comment);
        }
        invalidate();
    }

    /** Moves the pages by (dx, dy) pixels. */
    public void C(int dx, int dy) {
        w(dx, dy);
    }

    public void setComments(List<?> list) {
        comments = list;
        if (g0 instanceof CommentLayer && list != null) {
            ((CommentLayer) g0).setComments(list);
        }
        invalidate();
    }

    /** The app's comment listener also becomes the listener of the app's gesture handler (its field listener). */
    public void setOnCommentListener(Object listener) {
        onCommentListener = listener;
        if (g0 != null) {
            try {
                g0.getClass().getField("listener").set(g0, listener);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "Cannot hand the comment listener to " + g0.getClass().getName(), e);
            }
        }
    }

    /** The app's search listener also becomes the listener of the app's searcher (its field listener). */
    public void setOnSearchTextListener(Object listener) {
        onSearchTextListener = listener;
        if (f0 != null) {
            try {
                f0.getClass().getField("listener").set(f0, listener);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "Cannot hand the search listener to " + f0.getClass().getName(), e);
            }
        }
    }

    /** The pages in view, first to last. */
    public List<Integer> getPageVisible() {
        List<Integer> pages = new ArrayList<>();
        if (s == null) {
            return pages;
        }
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        for (int page = 0; page < s.e; page++) {
            if (RectF.intersects(view, pageRect(page, true))) {
                pages.add(page);
            }
        }
        return pages;
    }

    /** The page's place at the current zoom, in view pixels (withOffsets) or document pixels. */
    private RectF pageRect(int page, boolean withOffsets) {
        SizeF size = s.i(page);
        float width = size.getWidth() * zoom;
        float height = size.getHeight() * zoom;
        float left;
        float top;
        if (s.vertical) {
            left = (s.d() * zoom - width) / 2;
            top = s.h(page, zoom);
        } else {
            left = s.h(page, zoom);
            top = (s.c() * zoom - height) / 2;
        }
        if (withOffsets) {
            left += currentXOffset;
            top += currentYOffset;
        }
        return new RectF(left, top, left + width, top + height);
    }

    /** Jumps to the 0-based page. */
    public void s(int page, boolean animate) {
        if (s == null) {
            return;
        }
        page = Math.max(0, Math.min(page, s.e - 1));
        scroller.forceFinished(true);
        float offset = -s.h(page, zoom);
        if (s.vertical) {
            moveTo(currentXOffset, offset);
        } else {
            moveTo(offset, currentYOffset);
        }
        if (readingMode == c_2.SINGLE_PAGE) {
            showPage(page);
        }
    }

    /** Moves the pages by (dx, dy). */
    public void w(float dx, float dy) {
        moveTo(currentXOffset + dx, currentYOffset + dy);
    }

    private void moveTo(float x, float y) {
        if (s == null) {
            return;
        }
        float contentWidth = s.vertical ? s.d() * zoom : s.length(zoom);
        float contentHeight = s.vertical ? s.length(zoom) : s.c() * zoom;
        currentXOffset = clamp(x, getWidth(), contentWidth);
        currentYOffset = clamp(y, getHeight(), contentHeight);
        if (readingMode == c_2.SINGLE_PAGE && currentPage >= 0) {
            // One page at a time: the offset stays within the page in view.
            RectF page = pageRect(currentPage, false);
            currentXOffset = clampToSpan(currentXOffset, getWidth(), page.left, page.right);
        }
        updatePage();
        invalidate();
    }

    /** The offset that keeps content of this length in a view of this length, centred when smaller. */
    private static float clamp(float offset, float viewLength, float contentLength) {
        if (contentLength <= viewLength) {
            return (viewLength - contentLength) / 2;
        }
        return Math.max(viewLength - contentLength, Math.min(0, offset));
    }

    private static float clampToSpan(float offset, float viewLength, float start, float end) {
        if (end - start <= viewLength) {
            return -start + (viewLength - (end - start)) / 2;
        }
        return Math.max(viewLength - end, Math.min(-start, offset));
    }

    /** Single page mode: puts the page in the middle of the view. */
    private void showPage(int page) {
        RectF rect = pageRect(page, false);
        currentXOffset = clampToSpan(-rect.left, getWidth(), rect.left, rect.right);
        if (page != currentPage) {
            currentPage = page;
            if (config.c != null) {
                config.c.onPageChanged(page, s.e);
            }
            if (config.i != null) {
                config.i.setPageNum(page, s.e);
            }
        }
        invalidate();
    }

    /** Finds the page in the middle of the view and reports a change. */
    private void updatePage() {
        if (readingMode == c_2.SINGLE_PAGE && currentPage >= 0) {
            return;
        }
        float middle = s.vertical ? -currentYOffset + getHeight() / 2f : -currentXOffset + getWidth() / 2f;
        int page = s.f(middle, zoom);
        if (page != currentPage) {
            currentPage = page;
            if (config.c != null) {
                config.c.onPageChanged(page, s.e);
            }
            if (config.i != null) {
                config.i.setPageNum(page, s.e);
            }
        }
    }

    private void zoomTo(float newZoom, float pivotX, float pivotY) {
        newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom));
        float ratio = newZoom / zoom;
        float x = currentXOffset * ratio + pivotX * (1 - ratio);
        float y = currentYOffset * ratio + pivotY * (1 - ratio);
        zoom = newZoom;
        moveTo(x, y);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(h0 ? 0xFF303030 : 0xFFE0E0E0);
        if (s == null) {
            return;
        }
        pagePaint.setColorFilter(pageFilter());
        List<PageBitmap> parts = new ArrayList<>();
        List<Integer> visible = getPageVisible();
        for (int page : visible) {
            RectF rect = pageRect(page, true);
            PageBitmap part = pageBitmap(page, rect.width(), rect.height());
            canvas.drawBitmap(part.bitmap, null, rect, pagePaint);
            parts.add(part);
        }
        cache.keySet().retainAll(visible);
        PdfCanvasParams params = new PdfCanvasParams(parts);
        int save = canvas.save();
        canvas.translate(currentXOffset, currentYOffset);
        for (Object layer : new Object[]{g0, f0}) {
            if (layer instanceof Layer) {
                ((Layer) layer).draw(canvas, params);
            }
        }
        canvas.restoreToCount(save);
    }

    /** Multiplies the white page by the page colour, then inverts it in night mode. */
    private ColorMatrixColorFilter pageFilter() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(Color.red(pageColor) / 255f, Color.green(pageColor) / 255f, Color.blue(pageColor) / 255f, 1f);
        if (h0) {
            matrix.postConcat(new ColorMatrix(new float[]{
                    -1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0}));
        }
        return new ColorMatrixColorFilter(matrix);
    }

    /** The whole page drawn at about this size; drawn again when the size changes by a quarter. */
    private PageBitmap pageBitmap(int page, float width, float height) {
        float scale = Math.min(1f, MAX_BITMAP_SIDE / Math.max(width, height));
        int bitmapWidth = Math.max(1, Math.round(width * scale));
        int bitmapHeight = Math.max(1, Math.round(height * scale));
        PageBitmap part = cache.get(page);
        if (part == null || Math.abs(part.bitmap.getWidth() - bitmapWidth) > bitmapWidth / 4) {
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            core.renderPageBitmap(s.c, bitmap, page, 0, 0, bitmapWidth, bitmapHeight);
            part = new PageBitmap(page, new RectF(0, 0, 1, 1), bitmap);
            cache.put(page, part);
        }
        return part;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (E) {
            return super.onTouchEvent(event);
        }
        for (Object layer : new Object[]{g0, f0}) {
            if (layer instanceof Layer && ((Layer) layer).onTouchEvent(event)) {
                return true;
            }
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && readingMode == c_2.SINGLE_PAGE && scroller.isFinished()) {
            showPage(currentPage);
        }
        return true;
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            w(-distanceX, -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (s == null) {
                return false;
            }
            if (readingMode == c_2.SINGLE_PAGE) {
                float velocity = s.vertical ? velocityY : velocityX;
                int page = currentPage + (velocity < 0 ? 1 : -1);
                showPage(Math.max(0, Math.min(page, s.e - 1)));
                return true;
            }
            int minX = (int) Math.min(currentXOffset, getWidth() - (s.vertical ? s.d() * zoom : s.length(zoom)));
            int minY = (int) Math.min(currentYOffset, getHeight() - (s.vertical ? s.length(zoom) : s.c() * zoom));
            scroller.fling((int) currentXOffset, (int) currentYOffset, (int) velocityX, (int) velocityY,
                    minX, 0, minY, 0);
            postInvalidateOnAnimation();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return config != null && config.d != null && config.d.onTap(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (config == null || !config.g) {
                return false;
            }
            zoomTo(zoom < MID_ZOOM ? MID_ZOOM : MIN_ZOOM, e.getX(), e.getY());
            return true;
        }
    }

    private class Scaling extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            scaling = true;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            zoomTo(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            scaling = false;
        }
    }
}
