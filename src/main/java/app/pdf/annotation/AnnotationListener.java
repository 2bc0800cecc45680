/*
 * Callbacks that report a chosen comment type and a chosen, created or updated comment to the
 * screen hosting the PDF view.
 */
package app.pdf.annotation;

import androidx.annotation.Nullable;

import annotation.AnnotationData;
import model.AnnotationType;

public interface AnnotationListener {

    void selectCommentType(@Nullable AnnotationType type);

    /**
     * Its return value decides whether the tap handler goes on to select that comment.
     */
    boolean onAnnotationChosen(@Nullable AnnotationData comment);

    void onAnnotationCreated(AnnotationData comment);

    void onAnnotationUpdated(AnnotationData comment);
}
