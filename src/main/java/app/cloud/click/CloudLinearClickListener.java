/*
 * A single listener class serves two roles on a list row. The action code fixed at construction
 * decides whether a click reaches the view holder as a file click or as a folder click.
 */
package app.cloud.click;

import android.view.View;

import app.cloud2.CloudFile;

import com.example.pdf.viewer.screen.cloud.files.adapter.viewholder.CloudLinearViewHolder;

public final class CloudLinearClickListener implements View.OnClickListener {

    /**
     * Here 0 means file and any other value means folder, the reverse of the grid listener.
     */
    public final int action;

    public final CloudLinearViewHolder holder;

    public final CloudFile item;

    public CloudLinearClickListener(
            CloudLinearViewHolder holder,
            CloudFile item,
            int action
    ) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // For example, action 1 falls to the default branch and reports a folder click.
        switch (action) {
            case 0:
                CloudLinearViewHolder.notifyFileClick(holder, item, view);
                return;
            default:
                CloudLinearViewHolder.notifyFolderClick(holder, item, view);
        }
    }
}
