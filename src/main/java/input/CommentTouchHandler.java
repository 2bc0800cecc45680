package input;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.github.barteksc.pdfviewer.PDFView;

import annotation.AnnotationData;
import annotation.NoteData;
import annotation.TextData;
import comment.NoteInputDialog;
import kotlin.Unit;
import pdf.PdfTouchHandler;
import pdfdoc.PdfDocumentHolder;
import style.CommentToolStyle;

/**
 * The comment tool for text markup, notes and text overlays. A tap on a page places a note there,
 * or a text overlay with the text typed in the note dialog (the owner then ends the tool); markup
 * tools take no taps, their comments come from the text selection.
 */
public class CommentTouchHandler extends PdfTouchHandler {

    public CommentTouchHandler(PDFView pdfView, CommentToolStyle style, PdfDocumentHolder owner) {
        super(pdfView, style, owner);
    }

    @Override
    public boolean onPress(int pageIndex, PointF point) {
        if (pageIndex < 0) {
            return false;
        }
        CommentToolStyle style = (CommentToolStyle) loadListener;
        AnnotationData comment;
        switch (style.type) {
            case NOTE:
                comment = new NoteData(System.currentTimeMillis(), pageIndex, point.x, point.y, "");
                break;
            case TEXT_OVERLAY:
                // The overlay is placed with the text typed in the note dialog; no text, no overlay.
                new NoteInputDialog(((PDFView) context).getContext(), null, text -> {
                    ((PdfDocumentHolder) eventListener).onAnnotationAdded(new TextData(System.currentTimeMillis(),
                            pageIndex, text, point.x, point.y, style.textSize, style.color, 1f, 0f));
                    return Unit.INSTANCE;
                }).show();
                return true;
            default:
                return false;
        }
        ((PdfDocumentHolder) eventListener).onAnnotationAdded(comment);
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
    }
}
