/*
 * Routes a click on a grid file item to one of two static handlers on PdfFileGridViewHolder,
 * passing along the bound holder, the file and the clicked view.
 */
package app.pdf.click;

import android.view.View;

import com.example.pdf.viewer.screen.home.device.adapter.holder.PdfFileGridViewHolder;

import model.FileHandle;

public final class PdfFileGridClickListener implements View.OnClickListener {

    public final int action;
    public final PdfFileGridViewHolder holder;
    public final FileHandle file;

    public PdfFileGridClickListener(PdfFileGridViewHolder view, FileHandle more_btn, int i) {
        this.action = i;
        this.holder = view;
        this.file = more_btn;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // An action of 0 selects the more-button handler; any other value reaches the item
        // handler, not just one specific code.
        switch (this.action) {
            case 0:
                PdfFileGridViewHolder.performMoreClick(this.holder, this.file, view);
                return;
            default:
                PdfFileGridViewHolder.performItemClick(this.holder, this.file, view);
                return;
        }
    }
}
