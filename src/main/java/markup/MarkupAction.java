/*
 * Markup actions, each holding the string resource used as its label.
 */
package markup;

import com.spdfreader.pdfviewer.R;

public enum MarkupAction {

    COPY(R.string.copy),
    HIGH_LIGHT(R.string.highlight),
    UNDERLINE(R.string.underline),
    STRIKE_THROUGH(R.string.strikethrough),
    /**
     * EDIT shows the same label as COPY.
     */
    EDIT(R.string.copy);

    public final int labelRes;

    MarkupAction(int labelRes) {
        this.labelRes = labelRes;
    }

}
