/*
 * Full-screen dialog for typing or editing a note. The constructor fills the input with
 * initialText, puts the cursor at its end, and sends clicks on the outside area and the post
 * button to onClick. A text watcher keeps post disabled while the text equals a given initialText.
 * onClick hands non-empty text to onSubmit and then dismisses. The dialog also closes when the
 * keyboard hides, and asks for the keyboard when its window gains focus.
 */
package comment;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.pdf.viewer.databinding.ReaderCmInputDialogBinding;
import com.spdfreader.pdfviewer.R;

import app.binding.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pdfutils.KeyboardVisibilityHelper;

public final class NoteInputDialog extends Dialog implements View.OnClickListener {
    public final ReaderCmInputDialogBinding binding;
    public final String initialText;
    public final Function1<String, Unit> onSubmit;
    public static final int INITIAL_MODE = 0;

    public NoteInputDialog(Context context, String initialText, Function1<? super String, Unit> onSubmit) {
        super(context, R.style.NoteDialogTheme);
        this.initialText = initialText;
        this.onSubmit = (Function1<String, Unit>) onSubmit;
        ReaderCmInputDialogBinding inflateMe = ReaderCmInputDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflateMe, "inflate(LayoutInflater.from(context))");
        this.binding = inflateMe;
        setContentView(this.binding.getRoot());
        this.binding.input.setText(initialText);
        // Puts the cursor after the existing text, for example at 3 for "abc", and at 0 when there
        // is no initial text.
        this.binding.input.setSelection(initialText == null ? 0 : initialText.length());
        this.binding.clickOutsideView.setOnClickListener(this);
        this.binding.post.setOnClickListener(this);
        // A new note (null initialText) can be posted at once. An edit starts disabled until the
        // text changes.
        this.binding.post.setEnabled(initialText==null);
        // Hiding the keyboard, for example with the back gesture, closes the dialog rather than
        // leaving it open without a keyboard.
        KeyboardVisibilityHelper.observeKeyboardVisibility(this.binding.rootView, shown -> {
            if (!shown) {
                dismiss();
            }
        });
        TextView inputMe = this.binding.input;
        Intrinsics.checkNotNullExpressionValue(inputMe, "binding.input");
        inputMe.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // posting is only allowed once the text differs from the initial text
                String textEntered = String.valueOf(NoteInputDialog.this.binding.input.getText());
                // Example: with initialText "hi", typing "hi!" enables post, and deleting back to
                // "hi" disables it again.
                NoteInputDialog.this.binding.post.setEnabled(NoteInputDialog.this.initialText == null || !Intrinsics.areEqual(NoteInputDialog.this.initialText, textEntered));
            }

        });
    }


    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window windowMe = getWindow();
        if (windowMe != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen
            // and the outside view can catch taps around the input.
            windowMe.setLayout(-1, -1);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isShowing()) {
            // Posted to the input's queue so the keyboard request runs after the current focus
            // change has been handled.
            binding.input.post(() -> AppUtilsKt.showKeyboard(binding.input));
        }
    }

    @Override
    public void onClick(View view) {
        Integer clickedId;
        if (view == null) {
            clickedId = null;
        } else {
            clickedId = view.getId();
        }
        int outsideId = binding.clickOutsideView.getId();
        // Any view other than the outside area lands here, but only the post button does anything.
        if (clickedId == null || clickedId != outsideId) {
            int postId = this.binding.post.getId();
            if (clickedId != null && clickedId == postId) {
                String text = String.valueOf(this.binding.input.getText());
                // Empty text skips onSubmit, but the dialog is still dismissed below.
                if (text.length() > 0) {
                    this.onSubmit.invoke(text);
                }
                this.dismiss();
            }
        } else {
            this.dismiss();
        }
    }
}
