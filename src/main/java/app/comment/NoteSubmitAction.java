package app.comment;

import com.example.pdf.viewer.screen.reader.commnet.ReaderCommentSelector;

import gh.l_2;
import hh.j_2;
import hh.k_2;

public final class NoteSubmitAction extends k_2 implements l_2 {
    public final ReaderCommentSelector selector;

    public NoteSubmitAction(ReaderCommentSelector selector) {
        super(1);
        this.selector = selector;
    }

    /**
     * While the note is empty, the submitted text becomes the note. Once the note has content,
     * each later submission becomes a reply.
     */
    @Override
    public final Object invoke(Object obj) {
        String content = (String) obj;
        j_2.e(content, "it");
        if (j_2.a(this.selector.getViewModel().getNoteEmpty().getValue(), Boolean.TRUE)) {
            this.selector.getViewModel().updateNote(content);
        } else {
            this.selector.getViewModel().insertReply(content);
        }
        return vg.l_2.a;
    }
}
