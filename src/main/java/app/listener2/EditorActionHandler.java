/*
 * Routes a TextView's editor actions to one of two owners, chosen by a type tag that each
 * constructor fixes. Tag 0 hands the action to AddTagFragment's static handler, and tag 1 submits
 * a TextMenuController.
 */
package app.listener2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.example.pdf.viewer.screen.home.tag.addtag.AddTagFragment;

import java.util.Objects;

import menu.TextMenuController;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    /**
     * Set only by the constructors. Any value other than 0 takes the TextMenuController branch, so
     * target must then be that class or the cast throws.
     */
    public final int type;
    public final Object target;

    public EditorActionHandler(AddTagFragment target) {
        this.type = 0;
        this.target = target;
    }

    public EditorActionHandler(TextMenuController target) {
        this.type = 1;
        this.target = target;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                return AddTagFragment.handleEditorAction((AddTagFragment) this.target, textView, actionId, keyEvent);
            default:
                TextMenuController textMenuController = (TextMenuController) this.target;
                int mode = TextMenuController.mode;
                // Throws NullPointerException when the handler was built with a null controller.
                Objects.requireNonNull(textMenuController);
                // 6 is the IME "done" action
                if (actionId == 6) {
                    textMenuController.submit();
                    // Returning true consumes the action; returning false for other actions leaves
                    // the TextView's default handling in place.
                    return true;
                }
                return false;
        }
    }
}
