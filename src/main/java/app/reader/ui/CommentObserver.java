/*
 * One observer class serves two LiveData streams of a CommentController, chosen by kind. Kind 0
 * takes an Integer and sets it as the selected color of the config layout. Any other kind takes a
 * List of comments and hands it to the PDF view.
 */
package app.reader.ui;

import androidx.lifecycle.Observer;

import com.example.pdf.viewer.ui.comment.config.CommentConfigLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommentObserver implements Observer {
    public final int kind;
    public final CommentController owner;

    public CommentObserver(CommentController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CommentController controller = this.owner;
                Integer it = (Integer) obj;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                CommentConfigLayout commentConfigLayout = controller.getBinding().configLayout;
                // A null color fails this check with an exception instead of being skipped.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                commentConfigLayout.setSelectColor(it.intValue());
                return;
            default:
                CommentController controller2 = this.owner;
                List it2 = (List) obj;
                Intrinsics.checkNotNullParameter(controller2, "this$0");
                // A null list is ignored, so the PDF view keeps the comments it already had.
                if (it2 != null) {
                    controller2.getActivity().getBinding().pdfView.setComments(it2);
                }
                return;
        }
    }
}
