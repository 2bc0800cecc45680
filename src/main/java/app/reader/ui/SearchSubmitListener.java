/*
 * One editor-action listener serves two screens, chosen by constructor. The SearchController form
 * starts a search from the search input. The PasswordDialog form launches a CheckPasswordTask
 * coroutine with the typed password. Both act only on IME_ACTION_DONE, actionId 6, with non-blank
 * text.
 */
package app.reader.ui;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import app.dialog3.PasswordDialog;
import app.dialog3.CheckPasswordTask;

import com.example.pdf.viewer.databinding.PdfViewInputPasswordDialogBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    /**
     * Typed as Object and cast by kind in onEditorAction. Each constructor sets kind and the
     * target's type together, so the two always match.
     */
    public final Object target;
    public final int kind;

    public SearchSubmitListener(SearchController target) {
        this.kind = 0;
        this.target = target;
    }

    public SearchSubmitListener(PasswordDialog target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        SearchController controller;
        PasswordDialog dialog;
        switch (this.kind) {
            case 0:
                controller = (SearchController) this.target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Editable text = controller.getBinding().searchInput.getText();
                String query = null;
                if (text != null) {
                    query = text.toString();
                }
                // After starting a search the method returns false, so the editor still runs its
                // default Done handling. A blank query or any other action returns true and
                // consumes the event.
                if (actionId == 6) {
                    boolean blank;
                    // Blank means null, empty or whitespace only, so a query of three spaces does
                    // not start a search.
                    if (query != null && !StringsKt.isBlank(query)) {
                        blank = false;
                    } else {
                        blank = true;
                    }
                    if (!blank) {
                        controller.startSearch(query);
                        return false;
                    }
                }
                return true;
            default:
                dialog = (PasswordDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                PdfViewInputPasswordDialogBinding pdfViewInputPasswordDialogBinding = dialog.binding;
                // The dialog's binding must be set before a Done action arrives. Otherwise this
                // throws an uninitialized-property exception.
                if (pdfViewInputPasswordDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text2 = pdfViewInputPasswordDialogBinding.password.getText();
                String pwd = null;
                if (text2 != null) {
                    pwd = text2.toString();
                }
                if (actionId == 6) {
                    boolean blank;
                    if (pwd != null && !StringsKt.isBlank(pwd)) {
                        blank = false;
                    } else {
                        blank = true;
                    }
                    if (!blank) {
                        // The check runs in a coroutine on the dialog's scope and starts at once,
                        // so the listener returns without waiting for the result.
                        BuildersKt.launch(dialog.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckPasswordTask(dialog, pwd, null));
                        return false;
                    }
                }
                return true;
        }
    }
}
