package annotation;

import java.util.Objects;

import model.AnnotationType;

/**
 * A reader comment drawn on a page: its id, kind and 0-based page. The subclasses add what each
 * kind stores (see app.comment2.CommentConverters).
 */
public class AnnotationData {
    public final long id;
    public final AnnotationType commentType;
    public final int pageNo;

    public AnnotationData(long id, AnnotationType commentType, int pageNo) {
        this.id = id;
        this.commentType = commentType;
        this.pageNo = pageNo;
    }

    /** Comments of a higher rank come first on a page (and are hit first): notes, text, drawings, markup. */
    public int getRank() {
        switch (commentType) {
            case NOTE:
                return 3;
            case TEXT_OVERLAY:
                return 2;
            case DRAWING:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnnotationData that = (AnnotationData) o;
        return id == that.id && pageNo == that.pageNo && commentType == that.commentType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, commentType, pageNo);
    }
}
