/*
 * Binds one file found by the global search and reports taps to a ResultListener. build first
 * wires the row click through ViewClickRouter, which calls the static onClick and so
 * listener.onFileClicked with the bound result; it then fills the views. A local result has no
 * cloud account and shows the file name, its last-modified text and a rounded Glide thumbnail. A
 * cloud result shows the cloud file's name and date, and any image left from a recycled row is
 * cleared.
 */
package com.example.pdf.viewer.screen.search.adapter.result.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.thumbnail.PdfThumbnailKt;
import app.thumbnail.RoundedBitmapTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.pdf.viewer.BaseApplication;
import com.example.pdf.viewer.databinding.GlobalResultItemBinding;
import com.spdfreader.pdfviewer.R;

import ui.listener.ViewClickRouter;

import app.binding.AppUtilsKt;
import app.binding.PdfFiles;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import listener.ResultListener;

import app.cloud2.CloudFile;

import app.result.Result;

import cloud.melberio.CloudAccount;

public final class GlobalResultHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion(null);
    private final GlobalResultItemBinding binding;
    private final ResultListener listener;

    // Entry point used by ViewClickRouter.
    public static void onClick(GlobalResultHolder holder, Result.GlobalResult item, View view) {
        handleFileClick(holder, item, view);
    }

    /**
     * Static, so the holder is passed in explicitly; it forwards the whole result to the listener,
     * not just its file.
     */
    private static final void handleFileClick(GlobalResultHolder this$0, Result.GlobalResult $item, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        this$0.getListener().onFileClicked($item);
    }

    public GlobalResultHolder(GlobalResultItemBinding resultItemBinding, ResultListener resultListener) {
        super(resultItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(resultItemBinding, "binding");
        Intrinsics.checkNotNullParameter(resultListener, "listener");
        binding = resultItemBinding;
        listener = resultListener;
    }

    public final void build(Result.GlobalResult globalResult) {
        Intrinsics.checkNotNullParameter(globalResult, "item");
        initOnCLick(globalResult);
        initViews(globalResult);
    }

    private void initOnCLick(Result.GlobalResult item) {
        // A new router is set on each bind, so a tap always refers to the item from the latest
        // build.
        this.binding.itemView.setOnClickListener(new ViewClickRouter(this, item));
    }

    private void initViews(Result.GlobalResult item) {
        GlobalResultItemBinding binding = this.binding;
        CloudAccount cloudAccount = item.auth;
        String str = null;
        if (cloudAccount == null) {
            File file = item.file;
            // With no account and no file, none of the row's views are updated.
            if (file != null) {
                GlobalResultItemBinding globalResultItemBinding = binding;
                globalResultItemBinding.title.setText(file.getName());
                globalResultItemBinding.author.setText(PdfFiles.formatLastModified(item.file));
                // The thumbnail request shows cloud_pdf_icon while loading and again if loading
                // fails.
                RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) PdfThumbnailKt.loadPageOrFirst(Glide.with(globalResultItemBinding.image), item.file.getPath(), 0, 2).placeholder(R.drawable.cloud_pdf_icon)).error(R.drawable.cloud_pdf_icon);
                ((RequestBuilder) requestBuilder.transform(new RoundedBitmapTransformation(AppUtilsKt.dpToPx(BaseApplication.Companion.getApplication(), 0.0f), -7829368, 1.0f, null))).into(globalResultItemBinding.image);
            }
        } else {
            TextView textView = binding.title;
            CloudFile cloudFile = item.cloudFile;
            // For cloud results the title shows the file name and the second line its
            // last-modified date. Both become null when cloudFile is missing, and no thumbnail is
            // loaded here.
            textView.setText(cloudFile == null ? null : cloudFile.getName());
            // Cancels any pending Glide load on this ImageView and empties it, since a recycled
            // holder may still carry a local row's thumbnail request.
            Glide.with(binding.image).clear(binding.image);
            TextView textView2 = binding.author;
            CloudFile cloudFile2 = item.cloudFile;
            if (cloudFile2 != null) {
                // Cloud dates go through formatDate on getLastModified, while local files use
                // formatLastModified on the File itself.
                str = PdfFiles.formatDate(cloudFile2.getLastModified());
            }
            textView2.setText(str);
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Read by the static click handler to reach the listener given to the constructor.
     */
    public final ResultListener getListener() {
        return this.listener;
    }
}
