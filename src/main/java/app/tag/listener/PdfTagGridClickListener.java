/*
 * Click listener for a tag grid item that keeps the view holder and its data item. Kind 0 sends
 * the click to the thumbnail handler and every other kind to the more handler, both static methods
 * on PdfTagGridViewHolder.
 */
package app.tag.listener;

import android.view.View;

import com.example.pdf.viewer.screen.home.tag.adapter.holder.PdfTagGridViewHolder;

import com.example.pdf.viewer.screen.home.tag.model.PdfTagModel.Data;

public final class PdfTagGridClickListener implements View.OnClickListener {
    public final PdfTagGridViewHolder holder;
    public final Data item;
    public final int kind;
    
    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: PdfTagGridViewHolder.onThumbnailClick(holder, item, view);
                break;
            default: PdfTagGridViewHolder.onMoreClick(holder, item, view);
                break;
        }
    }

    public PdfTagGridClickListener(PdfTagGridViewHolder holder, Data item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }
    
}
