/*
 * Reacts to a visibility flag by updating the activity's system UI state, then moving
 * pdfViewLayout to its start state when visible or to its end state when hidden.
 */
package app.pdf.view;

import com.example.pdf.viewer.activities.PdfViewActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SystemUiToggle extends Lambda implements Function1 {
    public final PdfViewActivity this$0;

    public SystemUiToggle(PdfViewActivity pdfViewActivity) {
        super(1);
        this.this$0 = pdfViewActivity;
    }

    @Override // gh.Function1
    public Object invoke(Object obj) {
        // Unboxing means a null argument throws.
        boolean it = (Boolean) obj;
        this.this$0.setSystemUiVisible(it);
        if (it) {
            this.this$0.getBinding().pdfViewLayout.transitionToStart();
        } else {
            this.this$0.getBinding().pdfViewLayout.transitionToEnd();
        }
        return Unit.INSTANCE;
    }
}
