/*
 * Routes a click on a linear list file item to a static handler on PdfFileLinearViewHolder, chosen
 * by the action code fixed at construction.
 */
package app.pdf.click;

import android.view.View;

import com.example.pdf.viewer.screen.home.device.adapter.holder.PdfFileLinearViewHolder;

import model.FileHandle;

public final class PdfFileLinearClickListener implements View.OnClickListener {

    public final int action;
    public final PdfFileLinearViewHolder holder;
    public final FileHandle file;

    /**
     * The arguments arrive as holder, file, then action, so the integer that picks the handler
     * comes last; each listener instance stays bound to one file and one action.
     */
    public PdfFileLinearClickListener(PdfFileLinearViewHolder pdfFileLinearViewHolder, FileHandle fileHandle, int i) {
        this.action = i;
        this.holder = pdfFileLinearViewHolder;
        this.file = fileHandle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 goes to the more-button handler. Every other value falls through to the
        // item handler.
        switch (this.action) {
            case 0:
                PdfFileLinearViewHolder.performMoreClick(this.holder, this.file, view);
                return;
            default:
                PdfFileLinearViewHolder.performItemClick(this.holder, this.file, view);
                return;
        }
    }
}
