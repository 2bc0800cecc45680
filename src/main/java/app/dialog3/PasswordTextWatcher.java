/*
 * Keeps the password dialog's Open button in step with the password field and clears any password
 * error while the user types.
 */
package app.dialog3;

import android.text.Editable;
import android.text.TextWatcher;

public final class PasswordTextWatcher implements TextWatcher {
    public final PasswordDialog dialog;

    public PasswordTextWatcher(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CharSequence text = dialog.binding.password.getText();
        // Open is enabled exactly when the field holds at least one character; a password of only
        // spaces still counts as non-empty.
        dialog.binding.open.setEnabled(!(text == null || text.length() == 0));
        // Removes any error previously shown on the password layout as soon as the text changes.
        dialog.binding.passwordLayout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {}

}
