/*
 * Receives the text submitted from the note editor and saves it through the selector's view model.
 * It becomes the note while the note is empty; otherwise it is added as a new reply.
 */
package app.comment;

import com.example.pdf.viewer.screen.reader.commnet.ReaderCommentSelector;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoteSubmitAction extends Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit> {
    public final ReaderCommentSelector selector;

    public NoteSubmitAction(ReaderCommentSelector selector) {
        super(1);
        this.selector = selector;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        String content = (String) obj;
        Intrinsics.checkNotNullParameter(content, "it");
        // areEqual tolerates null, so an unset noteEmpty value counts as not empty and inserts a
        // reply.
        if (Intrinsics.areEqual(this.selector.getViewModel().getNoteEmpty().getValue(), Boolean.TRUE)) {
            this.selector.getViewModel().updateNote(content);
        } else {
            this.selector.getViewModel().insertReply(content);
        }
        return kotlin.Unit.INSTANCE;
    }
}
