/*
 * Edits one selected PDF annotation overlay by touch: a drawn stroke (mode 0, PathShape holding a
 * DrawComment) or a text block (mode 1, SegmentShape holding TextData). onTouchEvent maps each
 * view-pixel event into page space. ACTION_DOWN then picks a handle into touchHandle, ACTION_MOVE
 * drags that handle, and ACTION_UP or ACTION_CANCEL clears it, so detectTouchHandle must run
 * before dragTouchHandle does anything. Each accepted change builds a new annotation and shape,
 * stores it in shape and invalidates the view; draw and every edit use defaultShape until the
 * first change. update merges colour, stroke width or text edited elsewhere into the current
 * shape.
 */
package app.overlay;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import annotation.AnnotationData;
import annotation.DrawComment;
import annotation.TextData;
import pdfutils.PdfCoordinates;
import app.pdf.annotation.CacheManager;
import app.pdf.annotation.PdfGestureHandler;
import app.shape.PathShape;
import app.shape.SegmentShape;
import app.shape.Shape;
import pdf.select.SelectionGeometry;

import com.github.barteksc.pdfviewer.PDFView;

import pdf.annotation.render.DrawingRenderer;
import pdf.annotation.render.TextOverlayRenderer;

/**
 * Bộ xử lý touch cho annotation overlay đang chọn: kéo 4 góc để resize (nét vẽ)
 * hoặc đổi scale (chữ), kéo lõi để move; tâm shape luôn được giữ trong trang.
 * Chỉ {@code invalidate()} khi shape đổi.
 */
public class OverlayTouchHandler extends AnnotationEditor<DrawingRenderer, PathShape, DrawComment> {

    private static final String LOG_TAG = "user.dev";

    /** 0: nét vẽ ({@link DrawingRenderer}), 1: chữ ({@link TextOverlayRenderer}). */
    public final int mode;

    /**
     * Scratch rectangle reused by every event, so it holds no lasting state. In text mode
     * detectTouchHandle leaves the scaled hit box here; dragTouchHandle overwrites it with the
     * candidate bounds. Any shape built from it must take a copy.
     */
    public final RectF bounds = new RectF();

    /**
     * Page-space position of the last DOWN or MOVE. Moves are applied as the delta from this
     * point, so it must be refreshed after each handled move.
     */
    public final PointF lastPoint = new PointF();

    /** 0: không chạm, 1..4: góc LT/RT/LB/RB, 5: lõi (move). */
    public int touchHandle = 0;

    /** bounds trang (page space) để giữ tâm shape trong trang khi kéo. */
    public final RectF pageBounds;

    /**
     * Constructor for drawn strokes (mode 0). The page bounds are read once, in page space, when
     * the handler is created.
     */
    public OverlayTouchHandler(PDFView pdfView, DrawingRenderer renderer,
                               Shape defaultShape, OverlayHost host) {
        super(pdfView, renderer, defaultShape, host);
        this.mode = 0;
        this.pageBounds =
                PdfCoordinates.getPageBounds(pdfView, defaultShape.annotation.pageNo);
    }

    /** điểm `(sx,sy)` có nằm trong vòng tròn tâm `(cx,cy)` bán kính `r` không. */
    public static boolean isInCircle(float sx, float sy, float cx, float cy, float r) {
        // Distance is symmetric, so callers can pass the handle centre as (sx,sy) and the touch as
        // (cx,cy). The test includes the boundary: dx=3, dy=4 gives 5, which is inside when r=5.
        final float dx = sx - cx, dy = sy - cy;
        return (float) Math.sqrt(dy * dy + dx * dx) <= r;
    }

    @Override
    public void draw(Canvas canvas) {
        // Until the first edit, shape is null and the shape passed in at construction is drawn.
        final Shape shape = this.shape == null ? this.defaultShape : this.shape;
        switch (mode) {
            case 0:
                renderer.drawClipped(canvas, shape, true);
                break;
            default:
                ((TextOverlayRenderer) renderer).drawClipped(canvas, shape, true);
                break;
        }
    }

    @Override
    public void notifyChange() {
        // Nothing is reported before the first edit (shape still null) or when the host has no
        // listener.
        if ((this.shape != null) && ((PdfGestureHandler) host).listener != null)
            ((PdfGestureHandler) host).listener.onAnnotationUpdated(shape.annotation);
    }

    @Override
    public boolean onTouchEvent(MotionEvent viewEvent) {
        // The shapes are in page space, the touch in view pixels: the event is moved onto the page.
        PointF point = PdfCoordinates.viewToPagePoint(pdfView, defaultShape.annotation.pageNo, new PointF(viewEvent.getX(), viewEvent.getY()));
        // Works on a copy so setLocation does not alter the caller's event. The copy is recycled
        // only after the handlers have read it.
        MotionEvent ev = MotionEvent.obtain(viewEvent);
        ev.setLocation(point.x, point.y);
        // getAction keeps pointer-index bits, so secondary-pointer actions match no case and are
        // ignored.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                dragTouchHandle(ev);
                break;
            case MotionEvent.ACTION_DOWN:
                detectTouchHandle(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetTouchHandle();
                break;
        }
        ev.recycle();
        // Returns true while a handle is held, so the gesture stays consumed. DOWN away from every
        // handle, and the event after UP or CANCEL, return false.
        return touchHandle != 0;
    }

    @Override
    public void update(AnnotationData coords) {
        switch (mode) {
            // Takes only colour and stroke width from coords; path, position and scale stay as
            // they are. If both already match, the shape is left alone and nothing is redrawn.
            case 0: {
                final PathShape mine = (PathShape) (this.shape == null ? defaultShape : shape);
                final DrawComment other = (DrawComment) coords;
                final DrawComment my = (DrawComment) mine.annotation;
                if ((other.color != my.color) || (other.strokeWidth != my.strokeWidth)) {
                    final DrawComment resolved = new DrawComment(
                            my.id, my.pageNo, my.path, other.color, other.strokeWidth, my.top, my.left,
                            my.scaleX, my.scaleY);
                    // Reuses the current path and bounds, since colour and width do not move the
                    // geometry.
                    shape = new PathShape(resolved, mine.path, mine.bounds);
                    pdfView.invalidate();
                }
                break;
            }
            default: {
                final SegmentShape mine = (SegmentShape) (this.shape == null ? defaultShape : shape);
                final TextData other = (TextData) coords;
                final TextData my = (TextData) mine.annotation;
                final Shape updated;
                // Same text and size means only the colour can differ, so the current segments and
                // bounds are kept via withIndex. This branch always replaces the shape and
                // redraws, even when the colour is unchanged.
                if (other.text.equals(my.text) && (other.textSize == my.textSize)) {
                    updated = withIndex(mine, other.color);
                } else {
                    if (other.text.equals(my.text) && (other.textSize == my.textSize)) {
                        return;
                    }
                    // New text or size changes the layout, so the shape is rebuilt through
                    // withText.
                    updated = withText(mine, other.text, other.textSize, other.color);
                }
                this.shape = updated;
                pdfView.invalidate();
                break;
            }
        }
    }

    public final void detectTouchHandle(MotionEvent ev) {
        switch (mode) {
            case 0: {
                // Saved here so that the first MOVE offset is measured from the DOWN point.
                lastPoint.set(ev.getX(), ev.getY());
                final PathShape mine = (PathShape) (this.shape == null ? defaultShape : shape);
                final RectF rect = mine.bounds;
                /*kích thước nút góc: 36dp theo scale của trang*/
                final float h = SelectionGeometry.dpToScaledPx(pdfView, mine.annotation.pageNo, 36f);
                final float hhs = h / 2f;
                // Each corner handle is centred half a handle outside its corner, with a hit
                // radius of a full handle. With h=36 the centre sits 18 out on each axis, about
                // 25.5 from the corner, so a touch right on the corner still grabs it. Corners are
                // tested before the core, so a touch that hits both picks the corner. If nothing
                // hits, touchHandle keeps its previous value.
                if (isInCircle(rect.left - hhs, rect.top - hhs, lastPoint.x, lastPoint.y, h)) {
                    touchHandle = 1;             // LT: trên-trái
                } else if (isInCircle(rect.right + hhs, rect.top - hhs, lastPoint.x, lastPoint.y, h)) {
                    touchHandle = 2;           // RT: trên-phải
                } else if (isInCircle(rect.left - hhs, rect.bottom + hhs, lastPoint.x, lastPoint.y, h)) {
                    touchHandle = 3;           // LB: dưới-trái
                } else if (isInCircle(rect.right + hhs, rect.bottom + hhs, lastPoint.x, lastPoint.y, h)) {
                    touchHandle = 4;           // RB: dưới-phải
                } else if (rect.contains(lastPoint.x, lastPoint.y)) {
                    touchHandle = 5;           // MOVE: giữa
                }
                if (touchHandle != 0)
                    Log.d(LOG_TAG, "TouchPoint = " + touchHandle);
                break;
            }
            default: {
                /*hộp chữ đã scale quanh tâm; điểm chạm được xoay ngược góc của chữ trước khi hit-test.*/
                lastPoint.set(ev.getX(), ev.getY());
                final SegmentShape mine = (SegmentShape) (this.shape == null ? defaultShape : shape);
                final TextData my = (TextData) mine.annotation;
                // mine.bounds is the unscaled text box. Scaling it about its centre gives the
                // drawn box: 100x40 at scale 2 becomes 200x80 with the same centre.
                final float w = mine.bounds.width() * my.scale;
                final float h = mine.bounds.height() * my.scale;
                bounds.set(
                        mine.bounds.centerX() - w / 2,
                        mine.bounds.centerY() - h / 2,
                        mine.bounds.centerX() + w / 2,
                        mine.bounds.centerY() + h / 2);
                final Matrix matrix = new Matrix();
                // Matrix.setRotate takes degrees. Rotating the touch back by the text angle puts
                // it in the box's unrotated frame, so the axis-aligned corner and contains tests
                // below stay valid.
                matrix.setRotate(-my.angle, bounds.centerX(), bounds.centerY());
                final float[] pt = {lastPoint.x, lastPoint.y};
                matrix.mapPoints(pt);
                final float hnd = SelectionGeometry.dpToScaledPx(pdfView, mine.annotation.pageNo, 36f);
                final float inner = SelectionGeometry.dpToScaledPx(pdfView, mine.annotation.pageNo, 12f);
                // Corner targets sit 12dp outside each corner of the scaled box, with a 36dp hit
                // radius. As in stroke mode, corners win over the core.
                if (isNear(bounds.left - inner, bounds.top - inner, pt[0], pt[1], hnd)) {
                    touchHandle = 1;
                } else if (isNear(bounds.right + inner, bounds.top - inner, pt[0], pt[1], hnd)) {
                    touchHandle = 2;
                } else if (isNear(bounds.left - inner, bounds.bottom + inner, pt[0], pt[1], hnd)) {
                    touchHandle = 3;
                } else if (isNear(bounds.right + inner, bounds.bottom + inner, pt[0], pt[1], hnd)) {
                    touchHandle = 4;
                } else if (bounds.contains(pt[0], pt[1])) {
                    touchHandle = 5;
                }
                if (touchHandle != 0)
                    Log.d(LOG_TAG, "TextOverlay: TouchPoint = " + touchHandle);
                break;
            }
        }
    }

    public final void dragTouchHandle(MotionEvent ev) {
        switch (mode) {
            case 0: {
                /*kéo góc đổi bounds (giữ kích thước tối thiểu); kéo lõi dịch bounds.*/
                if (touchHandle != 0) {
                    final PathShape mine = (PathShape) (this.shape == null ? defaultShape : shape);
                    /*kích thước tối thiểu: 50dp theo zoom, không vượt kích thước shape gốc*/
                    final float minSize =
                            Math.min(SelectionGeometry.dpToScaledPx(pdfView, mine.annotation.pageNo, 50f) * pdfView.getZoom(),
                                    Math.min(((PathShape) this.defaultShape).bounds.width(),
                                            ((PathShape) this.defaultShape).bounds.height()));
                    // The delta is taken from the previous event, not from DOWN, so each move adds
                    // only its own step.
                    final float offsetX = ev.getX() - lastPoint.x;
                    final float offsetY = ev.getY() - lastPoint.y;
                    // Starts from the current shape's bounds, so the edits accumulate on the
                    // shape, not on the scratch rectangle.
                    bounds.set(mine.bounds);
                    switch (touchHandle) {
                        case 1:   /*trên-trái*/
                            bounds.left += offsetX; bounds.top += offsetY;
                            // Only the dragged edges are pulled back, leaving the opposite edges
                            // fixed. With left 0, right 100, minSize 40 and offsetX +80, left
                            // becomes 80 and the width 20, so left is reset to 60. Dragging past
                            // the opposite edge also lands at exactly minSize.
                            if (isTooSmall(bounds, minSize)) {
                                if (bounds.width() < minSize) bounds.left = bounds.right - minSize;
                                if (bounds.height() < minSize) bounds.top = bounds.bottom - minSize;
                            }
                            break;
                        case 2:   /*trên-phải*/
                            bounds.right += offsetX; bounds.top += offsetY;
                            if (isTooSmall(bounds, minSize)) {
                                if (bounds.width() < minSize) bounds.right = bounds.left + minSize;
                                if (bounds.height() < minSize) bounds.top = bounds.bottom - minSize;
                            }
                            break;
                        case 3:   /*dưới-trái*/
                            bounds.left += offsetX; bounds.bottom += offsetY;
                            if (isTooSmall(bounds, minSize)) {
                                if (bounds.width() < minSize) bounds.left = bounds.right - minSize;
                                if (bounds.height() < minSize) bounds.bottom = bounds.top + minSize;
                            }
                            break;
                        case 4:   /*dưới-phải*/
                            bounds.right += offsetX; bounds.bottom += offsetY;
                            if (isTooSmall(bounds, minSize)) {
                                if (bounds.width() < minSize) bounds.right = bounds.left + minSize;
                                if (bounds.height() < minSize) bounds.bottom = bounds.top + minSize;
                            }
                            break;
                        case 5:   /*lõi: dịch cả hộp*/
                            bounds.set(mine.bounds);
                            bounds.offset(offsetX, offsetY);
                            break;
                    }
                    /*dịch lại nếu tâm ra ngoài trang.*/
                    if (!pageBounds.contains(bounds.centerX(), bounds.centerY())) {
                        float dx = bounds.centerX() < pageBounds.left
                                ? pageBounds.left - bounds.centerX() : 0f;
                        dx = bounds.centerX() > pageBounds.right
                                ? pageBounds.right - bounds.centerX() : dx;
                        float dy = bounds.centerY() < pageBounds.top
                                ? pageBounds.top - bounds.centerY() : 0f;
                        dy += bounds.centerY() > pageBounds.bottom
                                ? pageBounds.bottom - bounds.centerY() : 0f;
                        bounds.offset(dx, dy);
                    }
                    // Skips the rebuild and redraw when the move changed nothing, such as a zero
                    // delta or a clamp that undoes the move.
                    if (!bounds.equals(mine.bounds)) {
                        /*giữ tỉ lệ px/scale cũ để tính scale mới theo bounds mới.*/
                        final RectF el = bounds;
                        final DrawComment pm = (DrawComment) mine.annotation;
                        // Pixels per unit of scale before the change. Dividing the new size by it
                        // keeps scale proportional to size: width 200 at scaleX 1 gives 200, so a
                        // new width of 300 yields scaleX 1.5.
                        final float oldRatX = mine.bounds.width() / pm.scaleX;
                        final float oldRatY = mine.bounds.height() / pm.scaleY;
                        final DrawComment resolved = new DrawComment(
                                pm.id, pm.pageNo, pm.path,
                                pm.color, pm.strokeWidth, el.top, el.left,
                                el.width() / oldRatX, el.height() / oldRatY);
                        // Copies el because it is the scratch bounds field; storing it directly
                        // would let the next event change the saved shape.
                        shape = new PathShape(resolved, mine.path, new RectF(el));
                        pdfView.invalidate();
                    }
                    lastPoint.set(ev.getX(), ev.getY());
                }
                break;
            }
            default: {
                /*góc LT/RT/LB/RB → đổi scale (1..3) theo khoảng cách tới tâm; MOVE → dịch tâm.*/
                if (touchHandle != 0) {
                    final SegmentShape mine = (SegmentShape) (this.shape == null ? defaultShape : shape);
                    final TextData my = (TextData) mine.annotation;
                    switch (touchHandle) {
                        case 1:   /*trên-trái*/
                        case 2:   /*trên-phải*/
                        case 3:   /*dưới-trái*/
                        case 4: { /*dưới-phải*/
                            // The reference length is half the diagonal of the unscaled box
                            // (centre to top-right corner), so all four corners behave the same.
                            final float diagonal = distance(
                                    mine.bounds.centerX(), mine.bounds.centerY(),
                                    mine.bounds.right, mine.bounds.top);
                            // Scale is absolute, not incremental: finger distance from the centre
                            // over the half-diagonal, clamped to 1..3. For a 100x40 box the
                            // half-diagonal is about 53.85, so a finger 107.7 away gives 2.0.
                            // Anywhere inside that radius gives 1. Distance from the centre does
                            // not change under rotation, so the touch is not rotated back here.
                            float value = distance(
                                    mine.bounds.centerX(), mine.bounds.centerY(),
                                    ev.getX(), ev.getY()) / diagonal;
                            value = value < 1f ? 1f : value;
                            value = value > 3f ? 3f : value;
                            if (my.scale != value) {
                                shape = withScale(mine, value);
                                pdfView.invalidate();
                            }
                            break;

                        }
                        case 5: {   /*tâm: kéo cả hộp chữ*/
                            final float offsetX = ev.getX() - lastPoint.x;
                            final float offsetY = ev.getY() - lastPoint.y;
                            // Only the core drag moves the text. It uses the same per-event delta
                            // and centre-on-page clamp as the stroke case.
                            bounds.set(mine.bounds);
                            bounds.offset(offsetX, offsetY);
                            /*dịch lại nếu tâm ra ngoài trang*/
                            if (!pageBounds.contains(bounds.centerX(), bounds.centerY())) {
                                float dx = bounds.centerX() < pageBounds.left
                                        ? pageBounds.left - bounds.centerX() : 0f;
                                dx = bounds.centerX() > pageBounds.right
                                        ? pageBounds.right - bounds.centerX() : dx;
                                float dy = bounds.centerY() < pageBounds.top
                                        ? pageBounds.top - bounds.centerY() : 0f;
                                dy += bounds.centerY() > pageBounds.bottom
                                        ? pageBounds.bottom - bounds.centerY() : 0f;
                                bounds.offset(dx, dy);
                            }
                            if (!bounds.equals(mine.bounds)) {
                                shape = withBounds(mine, bounds);
                                pdfView.invalidate();
                            }
                            break;
                        }
                    }
                    // Updated in every branch; the corner cases ignore it, but it keeps the delta
                    // right if a later move comes from the core.
                    lastPoint.set(ev.getX(), ev.getY());
                }
                break;
            }
        }
    }

    /**
     * Both modes only release the handle; the last shape stays in place as the edited result.
     */
    public final void resetTouchHandle() {
        switch (mode) {
            case 0:
                touchHandle = 0;
                break;
            default:
                touchHandle = 0;
                break;
        }
    }

    /**
     * Constructor for text overlays (mode 1). The page bounds are read once, in page space, when
     * the handler is created.
     */
    public OverlayTouchHandler(PDFView pdfView, TextOverlayRenderer renderer,
                               Shape defaultShape, OverlayHost host) {
        super(pdfView, renderer, defaultShape, host);
        this.mode = 1;
        this.pageBounds =
                PdfCoordinates.getPageBounds(pdfView, defaultShape.annotation.pageNo);
    }

    /** Độ dài `(sx,sy)` tới `(ex,ey)` (px). Dùng cho đo tỉ lệ resize text. */
    public static float distance(float sx, float sy, float ex, float ey) {
        // Euclidean distance. It is used both for the text scale ratio and by isNear.
        final float dx = sx - ex, dy = sy - ey;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /** {@code bounds} nhỏ hơn minSize (px) ở ít nhất một trục. */
    public static boolean isTooSmall(RectF bounds, float minSize) {
        // Strictly less, so a side exactly equal to minSize passes.
        return (bounds.width() < minSize) || (bounds.height() < minSize);
    }

    /** điểm `(sx,sy)` có nằm trong vòng tròn `(cx,cy)` bán kính `r` không (vòng tròn touch-area). Phân biệt TouchPoint. */
    public static boolean isNear(float cx, float cy, float sx, float sy, float r) {
        // Boundary inclusive, like isInCircle. Callers pass the handle centre first and the touch
        // second.
        return (distance(cx, cy, sx, sy) <= r);
    }

    /**
     * Only scale changes. Segments and bounds are the same references as before, and bounds stays
     * unscaled, because scaling is applied around its centre when hit-testing.
     */
    public Shape withScale(SegmentShape shape, float scale) {
        final TextData in = (TextData) shape.annotation;
        final TextData data = new TextData(
                in.id,
                in.pageNo,
                in.text,
                in.x, in.y,
                in.textSize,
                in.color,
                scale,
                in.angle);
        return new SegmentShape(data, shape.segments, shape.bounds);
    }

    /**
     * The value passed as index fills the colour slot of TextData; update passes the incoming
     * colour here. Layout data is reused unchanged.
     */
    public Shape withIndex(SegmentShape shape, int index) {
        final TextData in = (TextData) shape.annotation;
        final TextData data = new TextData(
                in.id,
                in.pageNo,
                in.text,
                in.x, in.y,
                in.textSize,
                index,
                in.scale,
                in.angle);
        return new SegmentShape(data, shape.segments, shape.bounds);
    }

    /**
     * Position becomes the centre of the given box, so x and y track the box centre after a move.
     * The box is copied because callers pass the scratch bounds field.
     */
    public Shape withBounds(SegmentShape shape, RectF bounds) {
        final TextData in = (TextData) shape.annotation;
        final TextData data = new TextData(
                in.id,
                in.pageNo,
                in.text,
                bounds.centerX(), bounds.centerY(),
                in.textSize,
                in.color,
                in.scale,
                in.angle);
        return new SegmentShape(data, shape.segments, new RectF(bounds));
    }

    /**
     * Unlike the other with- builders, this recomputes layout through CacheManager.buildTextModel,
     * since new text or font size changes segments and bounds. Position, scale and angle are
     * carried over.
     */
    public Shape withText(SegmentShape shape, String text, float fontSize, int index) {
        final TextData in = (TextData) shape.annotation;
        final TextData data = new TextData(
                in.id,
                in.pageNo,
                text,
                in.x, in.y,
                fontSize,
                index,
                in.scale,
                in.angle);
        return CacheManager.buildTextModel(pdfView, data);
    }

}
