/*
 * Lays out and paints free-text overlay annotations. layoutLines splits the text on newlines,
 * measures each line and stacks the lines with spacing inside a padded box, which it writes into
 * the caller's bounds; it returns one TextLine per line with a centred baseline origin relative to
 * that box. drawText scales and rotates the canvas about the shape's centre, moves to the box's
 * top-left and draws each stored line; when selected, it also draws a border and four corner
 * handles. getScaledSize converts dp to pixels for both font size and layout spacing.
 */
package pdf.annotation.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import app.shape.SegmentShape;
import app.shape.Shape;
import annotation.TextData;
import model.AnnotationType;
import pdf.select.SelectionGeometry;

import com.github.barteksc.pdfviewer.PDFView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextOverlayRenderer extends AnnotationRenderer {

    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextOverlayRenderer(PDFView pdfView) {
        super(pdfView);
        textPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFF1B74CB);
        handlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public boolean handles(AnnotationType type) {
        return type == AnnotationType.TEXT_OVERLAY;
    }

    @Override
    public void drawContent(Canvas canvas, Shape shape) {
        drawText(canvas, shape, false);
    }

    @Override
    public void drawSelected(Canvas canvas, Shape shape) {
        drawText(canvas, shape, true);
    }

    @Override
    public void draw(Canvas canvas, Shape shape) {
        drawClipped(canvas, shape, false);
    }

    public final void drawText(Canvas canvas, Shape shape, boolean selected) {
        TextData data = (TextData) shape.annotation;
        int state = canvas.save();
        // Scale and rotation use the box centre as their pivot, so the border, text and handles
        // grow and turn together without moving the centre.
        canvas.scale(data.scale, data.scale, shape.bounds.centerX(), shape.bounds.centerY());
        canvas.rotate(data.angle, shape.bounds.centerX(), shape.bounds.centerY());

        if (selected) {
            // Dividing by data.scale cancels the canvas scale so the border keeps its width: a
            // computed 4 px at scale 2 is set as 2 and shows as 4.
            float outlineWidth = SelectionGeometry.dpToScaledPx(
                    pdfView, shape.annotation.pageNo, 2f) * pdfView.getZoom() / (data).scale;
            borderPaint.setStrokeWidth(outlineWidth);
            canvas.drawRect(shape.bounds, borderPaint);
        }

        // The inner save limits the translate to the text, so the handles below still use the
        // untranslated shape.bounds corners.
        int textState = canvas.save();
        SegmentShape textShape = (SegmentShape) shape;
        // The font size ignores data.scale because the outer canvas scale already enlarges the
        // glyphs.
        textPaint.setTextSize(getScaledSize(pdfView, data.pageNo, data.textSize));
        textPaint.setColor(data.color);

        RectF bounds = textShape.bounds;
        // Line origins from layoutLines are relative to a box starting at (0,0), hence the move to
        // the box's top-left.
        canvas.translate(bounds.left, bounds.top);

        List<TextLine> lines = textShape.segments;
        for (TextLine l : lines) {
            canvas.drawText(l.text, l.originX, l.originY, textPaint);
        }

        canvas.restoreToCount(textState);

        if (selected) {
            // Radius and ring width are divided by scale like the border, so the handles keep the
            // same drawn size whatever the overlay's scale.
            float radius = SelectionGeometry.dpToScaledPx(pdfView, shape.annotation.pageNo, 6f)
                    / (data).scale;
            float outlineWidth = SelectionGeometry.dpToScaledPx(
                    pdfView, shape.annotation.pageNo, 1f) / (data).scale;
            RectF rect = shape.bounds;
            drawHandle(canvas, rect.left, rect.top, radius, outlineWidth);
            drawHandle(canvas, rect.right, rect.top, radius, outlineWidth);
            drawHandle(canvas, rect.left, rect.bottom, radius, outlineWidth);
            drawHandle(canvas, rect.right, rect.bottom, radius, outlineWidth);
        }

        canvas.restoreToCount(state);
    }

    public final void drawHandle(Canvas canvas, float x, float y, float radius, float width) {
        handlePaint.setColor(0xFF1B74CB);
        canvas.drawCircle(x, y, radius, handlePaint);

        handlePaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, radius - width, handlePaint);
    }

    public static float getScaledSize(PDFView pdfView, int pageIndex, float dp) {
        // dp times display density gives device pixels, then times pageScale for this page; 4 dp
        // at density 2 with page scale 1.5 gives 12.
        float base = dp * pdfView.getResources().getDisplayMetrics().density;
        return base * SelectionGeometry.pageScale(pdfView, pageIndex);
    }

    public static List<TextLine> layoutLines(PDFView pdfView, int pageIndex, String text,
                                             TextPaint textPaint, RectF bounds) {
        float padding = getScaledSize(pdfView, pageIndex, 4f);
        if (TextUtils.isEmpty(text)) {
            // Empty text is sized like a single "0" so the box stays visible.
            Rect r = new Rect();
            textPaint.getTextBounds("0", 0, 1, r);
            float w = r.width();
            float h = r.height();
            bounds.set(0f, 0f, w + padding * 2, h + padding * 2);
            int originX = r.centerX();
            int originY = (int) (r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f);
            return Collections.singletonList(new TextLine(" ", originX, originY));
        }
        float lineSpacing = getScaledSize(pdfView, pageIndex, 2f);
        ArrayList<String> rawLines = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        // Splitting by hand keeps every empty line: "a\n\nb" gives three entries, and a trailing
        // newline adds a final empty one.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                rawLines.add(current.toString());
                current = new StringBuilder();
            } else {
                current.append(c);
            }
        }
        rawLines.add(current.toString());

        ArrayList<Rect> lineBounds = new ArrayList<>(rawLines.size());
        Rect r;
        int lineY = 0;
        float px = 0f;
        float py = 0f;
        for (String s : rawLines) {
            r = new Rect();
            if (s.length() == 0) {
                // Empty lines are measured as "0" so they still take one glyph's height in the
                // stack.
                textPaint.getTextBounds("0", 0, 1, r);
            } else {
                textPaint.getTextBounds(s, 0, s.length(), r);
            }
            // Each rectangle is normalised to start at (0,0) and then moved down by the running
            // lineY, which drops glyph side bearings and stacks the lines top to bottom.
            r.set(0, 0, r.width(), r.height());
            r.offset(0, lineY);
            if (r.right > px) {
                px = r.right;
            }
            if (r.bottom > py) {
                py = r.bottom;
            }
            lineBounds.add(r);
            // The next line starts below this one plus lineSpacing; heights 20 and 18 with spacing
            // 4 place the lines at y 0 and 24, and py ends at 42.
            lineY = (int) (r.height() + lineSpacing + lineY);
        }
        // px and py hold the widest right edge and the lowest bottom, so the box is the content
        // plus padding on every side; each line is then shifted by the padding, truncated to int.
        bounds.set(0f, 0f, px + padding * 2, py + padding * 2);
        for (Rect lb : lineBounds) {
            lb.offset((int) padding, (int) padding);
        }
        ArrayList<TextLine> textLines = new ArrayList<>();
        for (int i = 0; i < rawLines.size(); i++) {
            String line = rawLines.get(i);
            r = lineBounds.get(i);
            // originX is the line's horizontal centre, which matches the CENTER alignment set on
            // textPaint in the constructor.
            int originX = r.centerX();
            // Subtracting half of descent plus ascent places the baseline so the glyphs centre
            // vertically on the line; ascent -15 and descent 5 give centerY + 5.
            int originY = (int) (r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f);
            textLines.add(new TextLine(line, originX, originY));
        }
        return textLines;
    }

    /**
     * One laid-out line: its text and the baseline point, with x at the line centre, relative to
     * the padded box's top-left.
     */
    public static class TextLine {
        public final String text;
        public final float originX;
        public final float originY;

        public TextLine(String text, float originX, float originY) {
            this.text = text;
            this.originX = originX;
            this.originY = originY;
        }
    }
}
