package app.pdf.touch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import markup.MarkupAction;
import markup.PdfViewListener;
import pagetext.PageSelection;

/**
 * The menu shown over a text selection: Copy, Highlight, Underline and Strike-through. A click hands
 * the selection with its action to the selection's listener, then clears the selection.
 */
public class PopupMenuHelper {
    /** What owns the menu: the text selection state. */
    public interface PopupMenuListener {
    }

    public final PopupWindow popupWindow;
    /** The view the menu is placed over. */
    public final View anchorView;
    /** Space between the menu and the selection, in pixels. */
    public final int verticalOffset;
    public PopupMenuListener listener;

    public PopupMenuHelper(PDFView pdfView) {
        Context context = pdfView.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        anchorView = pdfView;
        verticalOffset = (int) (8 * density);
        LinearLayout menu = new LinearLayout(context);
        menu.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * density);
        for (MarkupAction action : new MarkupAction[]{MarkupAction.COPY, MarkupAction.HIGH_LIGHT, MarkupAction.UNDERLINE, MarkupAction.STRIKE_THROUGH}) {
            TextView item = new TextView(context);
            item.setText(action.labelRes);
            item.setTextColor(Color.BLACK);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(view -> onItemClick(action));
            menu.addView(item);
        }
        menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(menu, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setElevation(4 * density);
    }

    /** The selection at click time gets the action; with none the click does nothing. */
    public void onItemClick(MarkupAction action) {
        TextSelectState state = (TextSelectState) listener;
        PageSelection selection = state.touchHandler.selectedPage;
        if (selection != null) {
            ((PdfViewListener) state.callback).onTextSelected(action, selection);
            state.touchHandler.dismissSelection();
        }
    }
}
