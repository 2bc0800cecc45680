/*
 * Routes a click on a file row or grid cell to the static onItemClick of the holder class it was
 * built for, passing along the stored callback, holder and file with the clicked view. Each
 * constructor fixes the type tag that onClick switches on, so the holder cast always matches the
 * class given at construction.
 */
package app.browser.click;

import android.view.View;

import app.browser.model2.BrowserItem;

import com.example.pdf.viewer.screen.local.browser.adapter.GridItemViewHolder;
import com.example.pdf.viewer.screen.local.browser.adapter.LinearItemViewHolder;

import java.io.File;

public final class ItemClickListener implements
        android.view.View.OnClickListener {
    // 0 for a grid item holder, 1 for a linear item holder
    public final int type;
    public final BrowserItem callback;
    public final Object holder;
    public final File file;

    public ItemClickListener(BrowserItem callback, GridItemViewHolder holder, File file) {
        this.type = 0;
        this.callback = callback;
        this.holder = holder;
        this.file = file;
    }

    public ItemClickListener(BrowserItem callback, LinearItemViewHolder holder, File file) {
        this.type = 1;
        this.callback = callback;
        this.holder = holder;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        // Any tag other than 0 takes the linear branch.
        switch (type) {
            case 0:
                GridItemViewHolder.onItemClick(callback, (GridItemViewHolder) holder, file, v);
                return;
            default:
                LinearItemViewHolder.onItemClick(callback, (LinearItemViewHolder) holder, file, v);
                return;
        }
    }
}
