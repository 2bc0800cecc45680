package app.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * {@link BaseDialog} Dialog holding an optional callback
 */
public class BaseDialog extends Dialog {
    /**
     * create an instance of the Dialog with the given context
     *
     * @param context context in which Dialog was create
     */
    public BaseDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * Callback for this dialog
     */
    public interface DialogCallback {
    }

    /**
     * Optional callback. Nothing in this class sets it, so it stays null until assigned.
     */
    public DialogCallback callback;
}
