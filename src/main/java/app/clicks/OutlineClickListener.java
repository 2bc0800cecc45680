/*
 * Forwards a click on an outline row to OutlineViewHolder, using the holder and item captured at
 * construction, so one listener class serves two click targets of the row.
 */
package app.clicks;

import android.view.View;

import app.outline.OutlineItem;
import com.example.pdf.viewer.screen.detail.outline.adapter.OutlineViewHolder;

public final class OutlineClickListener implements View.OnClickListener {
    public final int type;

    public final OutlineViewHolder holder;
    public final OutlineItem item;

    public OutlineClickListener(OutlineViewHolder holder, OutlineItem outline, int type) {
        this.type = type;
        this.holder = holder;
        this.item = outline;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 sends the title click; any other value, not only 1, is treated as the more click.
        switch (this.type) {
            case 0:
                OutlineViewHolder.dispatchTitleClick(this.holder, this.item, view);
                return;
            default:
                OutlineViewHolder.dispatchMoreClick(this.holder, this.item, view);
                return;
        }
    }
}
