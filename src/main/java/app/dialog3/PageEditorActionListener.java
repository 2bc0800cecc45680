/*
 * Handles keyboard actions in the go-to-page dialog's page field, submitting the typed text
 * through the dialog when the action is GO and the field holds a non-blank value.
 */
package app.dialog3;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class PageEditorActionListener implements TextView.OnEditorActionListener {
    public final GoToPageDialog dialog;

    public PageEditorActionListener(GoToPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reads the dialog's binding, so it relies on the dialog's onCreate having run.
        Editable text = dialog.binding.page.getText();
        String page = text == null ? null : text.toString();
        // blank means empty or only whitespace
        boolean blank = true;
        if (page != null) {
            for (int index = 0; index < page.length(); index++) {
                char c = page.charAt(index);
                // Checking both tests also treats space characters such as a no-break space as
                // blank.
                if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                    blank = false;
                    break;
                }
            }
        }
        boolean success = actionId == EditorInfo.IME_ACTION_GO && !blank;
        if (success) {
            dialog.submitPage(page);
        }
        // Returns true, marking the action as handled, whenever nothing was submitted, including
        // every action other than GO, and false after a submit.
        return !success;
    }

}
