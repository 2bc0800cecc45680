/*
 * Binds one row of the cloud file list to a browser entry: a parent-folder link, a folder or a
 * file. bindView chooses the branch. Each branch writes the title, description and icon, then sets
 * the item's alpha and the root view's enabled state and click listener. The whole row is the tap
 * target, unlike the grid cell where only the image is. File and folder taps go to one listener
 * with the tapped CloudFile, and the parent row calls a separate no-argument callback.
 */
package com.example.pdf.viewer.screen.cloud.files.adapter.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.CloudLinearItemBinding;
import com.spdfreader.pdfviewer.R;

import app.binding.AppUtilsKt;
import app.binding.PdfFiles;

import app.browser.model.BrowserEntry;

import app.cloud.click.CloudLinearClickListener;

import app.cloud2.CloudFile;

import app.pdf.data.PdfUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CloudLinearViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final CloudLinearItemBinding binding;
    /**
     * Receives both files and folders. A receiver has only the CloudFile itself to tell them
     * apart.
     */
    private final Function1<CloudFile, Unit> listener;
    /**
     * Invoked with no argument when the parent-folder row is tapped.
     */
    private final Function0<Unit> goToParentListener;

    /**
     * Entries of any other type leave the row as an earlier bind left it. isDisabled affects only
     * files; folders and the parent row are always enabled.
     */
    public final void bindView(BrowserEntry item, boolean isDisabled) {
        Intrinsics.checkNotNullParameter(item, "itemCloudFile");
        if (item instanceof BrowserEntry.ParentItem) {
            bindParent(((BrowserEntry.ParentItem) item).parentPath);
        } else if (item instanceof BrowserEntry.CloudFile) {
            CloudFile entry = ((BrowserEntry.CloudFile) item).cloud;
            if (entry.isFolder()) {
                bindFolder(entry);
            } else {
                bindFile(entry, isDisabled);
            }
        }
    }

    public CloudLinearViewHolder(CloudLinearItemBinding binding, Function1<? super CloudFile, Unit> listener, Function0<Unit> goToParentListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(goToParentListener, "goToParentListener");
        this.binding = binding;
        // The cast is sound because a function taking a supertype of CloudFile can take a
        // CloudFile.
        this.listener = (Function1<CloudFile, Unit>) listener;
        this.goToParentListener = goToParentListener;
    }

    private final void bindFile(CloudFile cloud, boolean isDisabled) {
        CloudLinearItemBinding binding = this.binding;
        String fileDate = PdfFiles.formatDate(cloud.getLastModified());
        String fileSize = AppUtilsKt.formatFileSize(cloud.getSize());
        binding.title.setText(cloud.getName());
        // The description is the formatted date and size joined by a middle dot.
        binding.description.setText(fileDate + " · " + fileSize);
        AppCompatImageView image = binding.image;
        Intrinsics.checkNotNullExpressionValue(image, "image");
        PdfUtilsKt.setFileIcon(image, cloud, false);
        // Disabled files are dimmed and not clickable
        binding.item.setAlpha(isDisabled ? 0.5f : 1.0f);
        if (!isDisabled) {
            // The listener is built per bind so it carries this bind's file; a recycled row never
            // reports the file it showed before.
            binding.getRoot().setEnabled(true);
            binding.getRoot().setOnClickListener(new CloudLinearClickListener(this, cloud, 0));
        } else {
            binding.getRoot().setEnabled(false);
            // Dropping the listener along with disabling the root keeps a row that was last bound
            // as a file or folder from still reporting that entry.
            binding.getRoot().setOnClickListener(null);
        }
    }

    /**
     * Passes the captured file to the shared listener and ignores the clicked view.
     */
    public static final void notifyFileClick(CloudLinearViewHolder holder, CloudFile cloud, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(cloud, "$cloud");
        holder.listener.invoke(cloud);
    }

    private final void bindFolder(CloudFile cloud) {
        CloudLinearItemBinding binding = this.binding;
        binding.title.setText(cloud.getName());
        binding.description.setText(binding.getRoot().getContext().getString(R.string.folder));
        AppCompatImageView image = binding.image;
        Intrinsics.checkNotNullExpressionValue(image, "image");
        PdfUtilsKt.setFileIcon(image, cloud, false);
        // Alpha and enabled state are reset because a recycled row may have been a dimmed,
        // disabled file.
        binding.item.setAlpha(1.0f);
        binding.getRoot().setEnabled(true);
        binding.getRoot().setOnClickListener(new CloudLinearClickListener(this, cloud, 1));
    }

    /**
     * Identical forwarding to notifyFileClick, so one listener sees both folders and files.
     */
    public static final void notifyFolderClick(CloudLinearViewHolder holder, CloudFile folder, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(folder, "$cloud");
        holder.listener.invoke(folder);
    }

    private final void bindParent(String parentPath) {
        CloudLinearItemBinding binding = this.binding;
        binding.title.setText(binding.getRoot().getContext().getString(R.string.three_dot));
        binding.description.setText(parentPath);
        // Uses a fixed drawable, since a parent entry holds only a path and has no CloudFile for
        // setFileIcon.
        binding.image.setImageResource(R.drawable.cloud_folder_icon);
        binding.item.setAlpha(1.0f);
        binding.getRoot().setEnabled(true);
        binding.getRoot().setOnClickListener(it -> notifyParentClick(this, it));
    }

    /**
     * Reaches only the parent callback, never the file listener.
     */
    public static final void notifyParentClick(CloudLinearViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.goToParentListener.invoke();
    }

    /**
     * Returns the callback given at construction, which is never reassigned.
     */
    public final Function0<Unit> getGoToParentListener() {
        return goToParentListener;
    }

    public final Function1<CloudFile, Unit> getListener() {
        return listener;
    }

    /**
     * Carries no members.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
