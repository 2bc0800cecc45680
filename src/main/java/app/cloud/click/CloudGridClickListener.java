/*
 * A single listener class serves two roles on a grid cell. The action code fixed at construction
 * decides whether a click reaches the view holder as a folder click or as a file click.
 */
package app.cloud.click;

import android.view.View;

import app.cloud2.CloudFile;

import com.example.pdf.viewer.screen.cloud.files.adapter.viewholder.CloudGridViewHolder;

public final class CloudGridClickListener implements View.OnClickListener {

    /**
     * 0 means folder; any other value means file.
     */
    public final int action;

    public final CloudGridViewHolder holder;

    public final CloudFile item;

    public CloudGridClickListener(
            CloudGridViewHolder holder,
            CloudFile item,
            int action
    ) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // For example, action 1, or any other non-zero code, falls to the default branch and
        // reports a file click.
        switch (action) {
            case 0:
                CloudGridViewHolder.notifyFolderClick(holder, item, view);
                return;
            default:
                CloudGridViewHolder.notifyFileClick(holder, item, view);
        }
    }
}
