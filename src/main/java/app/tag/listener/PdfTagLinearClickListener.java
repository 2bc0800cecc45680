/*
 * Click listener for a linear tag item, holding the view holder and its data item. The
 * caller-chosen kind sends 0 to the thumbnail handler and any other value to the more handler,
 * both on PdfTagLinearViewHolder.
 */
package app.tag.listener;

import android.view.View;

import com.example.pdf.viewer.screen.home.tag.adapter.holder.PdfTagLinearViewHolder;

import com.example.pdf.viewer.screen.home.tag.model.PdfTagModel.Data;

public final class PdfTagLinearClickListener implements View.OnClickListener {
    public final PdfTagLinearViewHolder holder;
    public final Data item;
    public final int kind;
    
    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: PdfTagLinearViewHolder.onThumbnailClick(holder, item, view);
                break;
            default: PdfTagLinearViewHolder.onMoreClick(holder, item, view);
                break;
        }
    }

    public PdfTagLinearClickListener(PdfTagLinearViewHolder holder, Data item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }
    
}
