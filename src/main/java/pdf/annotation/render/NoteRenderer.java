/*
 * Paints note annotations as a vector icon centred on the note's x/y point. Unselected notes use a
 * 16-dp icon, and selected ones a 36-dp icon with a 2-dp stroked square around it. The drawable is
 * loaded once in the constructor and its bounds are reset on every draw, so one icon instance
 * serves every note.
 */
package pdf.annotation.render;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.shape.Shape;
import annotation.NoteData;
import model.AnnotationType;
import pdf.select.SelectionGeometry;

import com.github.barteksc.pdfviewer.PDFView;
import com.spdfreader.pdfviewer.R;

public class NoteRenderer extends AnnotationRenderer {

    public final Drawable icon;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect bounds = new Rect();

    public NoteRenderer(PDFView pdfView) {
        super(pdfView);
        Resources resources = pdfView.getResources();
        icon = VectorDrawableCompat
                .create(resources, R.drawable.pdf_note_commnet_icon, null);
        paint.setColor(0xFF1B74CB);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean handles(AnnotationType type) {
        return type == AnnotationType.NOTE;
    }

    @Override
    public void drawContent(Canvas canvas, Shape shape) {
        drawIcon(canvas, shape, false);
    }

    @Override
    public void drawSelected(Canvas canvas, Shape shape) {
        drawIcon(canvas, shape, true);
    }

    public final void drawIcon(Canvas canvas, Shape shape, boolean selected) {
        NoteData data = (NoteData) shape.annotation;
        float base = selected
                ? 36f
                : 16f;
        float size = SelectionGeometry.dpToScaledPx(pdfView, data.pageNo, base);
        // The bounds form a square of side size centred on the point, truncated to ints; x 100, y
        // 50 and size 20 give left 90, top 40, right 110 and bottom 60.
        bounds.set(
                (int) (data.x - size / 2f),
                (int) (data.y - size / 2f),
                (int) (data.x + size / 2f),
                (int) (data.y + size / 2f));
        icon.setBounds(bounds);
        icon.draw(canvas);

        if (selected) {
            float strokeWidth = SelectionGeometry.dpToScaledPx(pdfView, data.pageNo, 2f);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawRect(bounds, paint);
        }
    }
}
