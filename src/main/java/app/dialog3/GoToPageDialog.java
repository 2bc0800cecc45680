/*
 * Asks the user for a page number and hands a valid one to a callback. The layout binding is
 * created in onCreate, and the listener objects attached there read it back through the dialog, so
 * they work only after creation. Text typed into the page field clears any error, while the GO
 * action and a button route through submitPage, which either dismisses and reports the page or
 * shows the allowed range. The window is resized on attach and the keyboard is requested shortly
 * after show.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.example.pdf.viewer.databinding.PdfViewGoToPageDialogBinding;
import com.spdfreader.pdfviewer.R;

import kotlin.jvm.functions.Function1;

import app.binding.AppUtilsKt;
import app.listener.ViewHolderClickListener;
import ui.pdf.ClickDispatcher;
import kotlin.Unit;

public final class GoToPageDialog extends Dialog {

    public static final int NO_PAGE = 0;

    /**
     * Null until onCreate runs; the text watcher, editor listener and submitPage all read it.
     */
    public PdfViewGoToPageDialogBinding binding;
    public final int totalPages;
    public final Function1<Integer, Unit> onPageSelected;

    /**
     * @param totalPages highest page number that can be entered
     */
    @SuppressWarnings("unchecked")
    public GoToPageDialog(Context context, int totalPages, Function1<? super Integer, Unit> onPageSelected) {
        super(context);
        this.totalPages = totalPages;
        // The cast is unchecked, narrowing the accepted callback type to the field's exact generic
        // type.
        this.onPageSelected = (Function1<Integer, Unit>) onPageSelected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PdfViewGoToPageDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // total page
        binding.totalPage.setText(String.valueOf(totalPages));

        // buttons
        binding.cancel.setOnClickListener(new ViewHolderClickListener(this));
        binding.ok.setOnClickListener(new ClickDispatcher(this));
        // input page
        binding.page.addTextChangedListener(new PageTextWatcher(this));
        binding.page.setOnEditorActionListener(new PageEditorActionListener(this));
    }

    /**
     * Integer.valueOf does not trim, so input such as " 2" fails to parse and takes the error
     * branch just like text that is not a number.
     */
    public final void submitPage(String s) {
        Integer page = null;
        if (s != null) {
            try {
                page = Integer.valueOf(s);
            } catch (NumberFormatException e) {
                page = null;
            }
        }
        // Valid pages run from 1 to totalPages inclusive. Example with totalPages 10: "10" is
        // accepted, while "0" and "11" show the error.
        if (page != null && page > 0 && page <= totalPages) {
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closed.
            dismiss();
            onPageSelected.invoke(page);
        } else {
            // The message is filled with 1 and totalPages as the two range bounds.
            binding.pageLayout.setError(
                    getContext().getString(R.string.page_number_from_d_to_d, 1, totalPages));
            binding.pageLayout.setErrorEnabled(true);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        double width;
        // Landscape uses half the screen width and portrait uses 90 percent. Example: a 1080 px
        // wide portrait screen gives 972.0, so the window is 972 px wide.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = getContext().getResources().getDisplayMetrics().widthPixels * 0.5;
        } else {
            width = getContext().getResources().getDisplayMetrics().widthPixels * 0.9;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The cast truncates any fractional pixel; height follows the content.
        window.setLayout((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        super.show();
        // The keyboard request is posted to run 250 ms after show, on the page field's message
        // queue.
        binding.page.postDelayed(() -> AppUtilsKt.showKeyboard(binding.page), 250L);
    }
}
