/*
 * Binds one cell of the cloud file grid to a browser entry: a parent-folder link, a folder or a
 * file. bindView picks the branch. Each branch fills the title, description and icon, then sets
 * the cell's alpha, the image's enabled state and the image's click listener. Taps on a file or
 * folder go to one listener with the tapped CloudFile. The parent cell calls a separate
 * no-argument callback, and only files can be shown disabled.
 */
package com.example.pdf.viewer.screen.cloud.files.adapter.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pdf.viewer.databinding.CloudGridItemBinding;
import com.spdfreader.pdfviewer.R;

import app.binding.AppUtilsKt;
import app.binding.PdfFiles;

import app.browser.model.BrowserEntry;

import app.cloud.click.CloudGridClickListener;

import app.cloud2.CloudFile;

import app.pdf.data.PdfUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CloudGridViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final CloudGridItemBinding binding;
    /**
     * Receives both files and folders. A receiver tells them apart only through the CloudFile it
     * is given.
     */
    private final Function1<CloudFile, Unit> listener;
    /**
     * Invoked with no argument when the parent-folder cell is tapped.
     */
    private final Function0<Unit> goToParentListener;

    /**
     * An entry that is neither ParentItem nor CloudFile falls through untouched, so the cell keeps
     * whatever an earlier bind left on it. isDisabled is read only on the file branch.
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

    public CloudGridViewHolder(CloudGridItemBinding binding, Function1<? super CloudFile, Unit> listener, Function0<Unit> goToParentListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(goToParentListener, "goToParentListener");
        this.binding = binding;
        // Narrowing the wildcard holds for a consumer: a function that accepts any supertype of
        // CloudFile accepts a CloudFile.
        this.listener = (Function1<CloudFile, Unit>) listener;
        this.goToParentListener = goToParentListener;
    }

    private final void bindFile(CloudFile cloud, boolean isDisabled) {
        CloudGridItemBinding binding = this.binding;
        String fileDate = PdfFiles.formatDate(cloud.getLastModified());
        String fileSize = AppUtilsKt.formatFileSize(cloud.getSize());
        binding.title.setText(cloud.getName());
        // The description joins the formatted date and size with a middle dot between them.
        binding.description.setText(fileDate + " · " + fileSize);
        AppCompatImageView image = binding.image;
        Intrinsics.checkNotNullExpressionValue(image, "image");
        PdfUtilsKt.setFileIcon(image, cloud, true);
        // Disabled files are dimmed and not clickable
        binding.itemGrid.setAlpha(isDisabled ? 0.5f : 1.0f);
        if (!isDisabled) {
            binding.image.setEnabled(true);
            // The listener captures this bind's file, so a tap reports the item bound at that
            // moment.
            binding.image.setOnClickListener(new CloudGridClickListener(this, cloud, 1));
        } else {
            // Clearing the listener as well as disabling the image stops a tap from reporting a
            // file captured by an earlier bind of this recycled holder.
            binding.image.setEnabled(false);
            binding.image.setOnClickListener(null);
        }
    }

    /**
     * Forwards the captured file to the shared listener. The clicked view is not used.
     */
    public static final void notifyFileClick(CloudGridViewHolder holder, CloudFile cloud, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(cloud, "$cloud");
        holder.listener.invoke(cloud);
    }

    private final void bindFolder(CloudFile cloud) {
        CloudGridItemBinding binding = this.binding;
        binding.title.setText(cloud.getName());
        binding.description.setText(binding.getRoot().getContext().getString(R.string.folder));
        AppCompatImageView image = binding.image;
        Intrinsics.checkNotNullExpressionValue(image, "image");
        PdfUtilsKt.setFileIcon(image, cloud, true);
        // Alpha and enabled state are reset because a recycled holder may last have shown a
        // dimmed, disabled file.
        binding.itemGrid.setAlpha(1.0f);
        binding.image.setEnabled(true);
        binding.image.setOnClickListener(new CloudGridClickListener(this, cloud, 0));
    }

    /**
     * Forwards exactly as notifyFileClick does, so folders and files reach the same listener.
     */
    public static final void notifyFolderClick(CloudGridViewHolder holder, CloudFile folder, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(folder, "$cloud");
        holder.listener.invoke(folder);
    }

    private final void bindParent(String parentPath) {
        CloudGridItemBinding binding = this.binding;
        binding.title.setText(binding.getRoot().getContext().getString(R.string.three_dot));
        binding.description.setText(parentPath);
        // The drawable is set directly rather than through setFileIcon, since a parent entry
        // carries only a path and no CloudFile.
        binding.image.setImageResource(R.drawable.cloud_folder_grid_icon);
        binding.itemGrid.setAlpha(1.0f);
        binding.image.setEnabled(true);
        // The parent cell is always tappable and never reaches the file listener.
        binding.image.setOnClickListener(it -> notifyParentClick(this, it));
    }

    public static final void notifyParentClick(CloudGridViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.goToParentListener.invoke();
    }

    /**
     * Returns the callback given at construction; the holder never replaces either callback.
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
