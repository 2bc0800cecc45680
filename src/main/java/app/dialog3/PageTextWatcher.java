/*
 * Clears the page range error on the go-to-page dialog whenever the user edits the page field; the
 * other two callbacks do nothing.
 */
package app.dialog3;

import android.text.Editable;
import android.text.TextWatcher;

public final class PageTextWatcher implements TextWatcher {
    public final GoToPageDialog dialog;

    public PageTextWatcher(GoToPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so an error shown by submitPage disappears as soon as the user
        // types.
        dialog.binding.pageLayout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {}

}
