/*
 * Binds one bookmarked PDF to a list row: its title, bookmark page text, thumbnail, cloud-provider
 * icon, selection checkbox and selected highlight. bindView does a full bind and stores the model,
 * and the click handlers set up in the constructor read that stored model when a tap happens. The
 * update methods each refresh one part of the row, for partial rebinds. Selection mode decides
 * where taps go: a long press outside select mode calls onItemSelect, and inside select mode a
 * plain tap does too. The result of the thumbnail load comes back through a callback to
 * onImageScale, which picks the image scale type.
 */
package com.example.pdf.viewer.screen.home.bookmark.adapter.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppUtilsKt;
import app.binding.WindowInsetsBindings;
import app.bookmark2.BookmarkPdfModel;
import app.cloud2.CloudProvider;
import listener.BookmarkListener;
import app.pdf.data.PdfUtilsKt;
import app.pdf.data.RecentPdf;
import app.thumbnail.PdfThumbnailKt;
import app.thumbnail.RoundedBitmapTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.pdf.viewer.BaseApplication;
import com.example.pdf.viewer.databinding.BookmarkItemBinding;
import com.spdfreader.pdfviewer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until the first bind or update stores a model, so taps before that do nothing.
     */
    private BookmarkPdfModel bookmarkPdf;
    private final BookmarkItemBinding binding;
    private final BookmarkListener listener;

    public BookmarkViewHolder(BookmarkItemBinding bookmarkItemBinding, BookmarkListener bookmarkListener) {
        super(bookmarkItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(bookmarkItemBinding, "binding");
        Intrinsics.checkNotNullParameter(bookmarkListener, "listener");
        this.binding = bookmarkItemBinding;
        this.listener = bookmarkListener;
        // The handlers are attached once per holder and read bookmarkPdf when the tap happens, so
        // a recycled holder acts on whichever item was bound last.
        bookmarkItemBinding.getRoot().setOnClickListener(view -> onRootClick(this, view));
        bookmarkItemBinding.getRoot().setOnLongClickListener(view -> onRootLongClick(this, view));
    }

    public static final void onRootClick(BookmarkViewHolder bookmarkViewHolder, View view) {
        Intrinsics.checkNotNullParameter(bookmarkViewHolder, "this$0");
        BookmarkPdfModel bookmarkPdfModel = bookmarkViewHolder.bookmarkPdf;
        if (bookmarkPdfModel != null) {
            BookmarkListener bookmarkListener = bookmarkViewHolder.listener;
            // In select mode a tap goes to the selection callback instead of the item callback
            (bookmarkPdfModel.selectedMode ? bookmarkListener.onItemSelect : bookmarkListener.onItemClick).invoke(bookmarkPdfModel);
        }
    }

    /**
     * Fires onItemSelect only outside select mode, so a long press can start selection but not
     * repeat it. It returns true in every case, which consumes the press so no plain click follows
     * it.
     */
    private static final boolean onRootLongClick(BookmarkViewHolder bookmarkViewHolder, View view) {
        Intrinsics.checkNotNullParameter(bookmarkViewHolder, "this$0");
        BookmarkPdfModel bookmarkPdfModel = bookmarkViewHolder.bookmarkPdf;
        if (bookmarkPdfModel != null && !bookmarkPdfModel.selectedMode) {
            bookmarkViewHolder.listener.onItemSelect.invoke(bookmarkPdfModel);
        }
        return true;
    }

    /**
     * The model is stored before any view is touched, so the click handlers match what this bind
     * shows. The description view is returned to the caller.
     */
    public final AppCompatTextView bindView(BookmarkPdfModel bookmarkPdfModel){
        BookmarkPdfModel bookmarkPdfModel2 = bookmarkPdfModel;
        Intrinsics.checkNotNullParameter(bookmarkPdfModel2, "item");
        BookmarkItemBinding bookmarkItemBinding = this.binding;

        this.bookmarkPdf = bookmarkPdfModel2;
        // The callback gets true when the thumbnail failed to load and false when it loaded.
        setThumbnail(bookmarkPdfModel2.bookmarkPdf.recentPdf, centered -> {
            onImageScale(centered);
            return Unit.INSTANCE;
        });
        setBackground(bookmarkPdfModel2.selected);
        setDriveIcon(bookmarkPdfModel2.bookmarkPdf.recentPdf);
        AppCompatImageView appCompatImageView = bookmarkItemBinding.checkbox;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "");
        // The checkbox is shown and the more button hidden under the same selectedMode flag, so
        // exactly one of the two is visible.
        WindowInsetsBindings.setVisibleIf(appCompatImageView, bookmarkPdfModel2.selectedMode);
        appCompatImageView.setImageResource(bookmarkPdfModel2.selected ? R.drawable.selected_icon : R.drawable.unselected_icon);
        AppCompatImageView appCompatImageView2 = bookmarkItemBinding.moreBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "moreBtn");
        WindowInsetsBindings.setGoneIf(appCompatImageView2, bookmarkPdfModel2.selectedMode);
        bookmarkItemBinding.title.setText(PdfUtilsKt.getBaseName(bookmarkPdfModel2.bookmarkPdf.recentPdf));
        AppCompatTextView textView = bookmarkItemBinding.description;
        // The bookmark_page string and the joinNames result are joined directly, with no separator
        // added here.
        textView.setText(Intrinsics.stringPlus(textView.getContext().getString(R.string.bookmark_page), PdfUtilsKt.joinNames(bookmarkPdfModel2.bookmarkPdf)));
        return textView;
    }

    /**
     * setImageScale is called from Glide's listener after the request finishes, not during this
     * call, so the scale type is set later than the placeholder.
     */
    public final void setThumbnail(RecentPdf recentPdf, Function1<? super Boolean, Unit> function1) {
        RecentPdf recentPdf2 = recentPdf;
        Intrinsics.checkNotNullParameter(recentPdf2, "pdf");
        Intrinsics.checkNotNullParameter(function1, "setImageScale");
        Function1<? super Boolean, Unit> function12 = function1;
        BookmarkItemBinding bookmarkItemBinding = this.binding;

        RequestManager requestManager = Glide.with(bookmarkItemBinding.thumbnail);
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(binding.thumbnail)");
        // A failed load shows the fallback icon centered, a loaded thumbnail is cropped
        RequestBuilder<?> imageRequestBuilder = PdfThumbnailKt.loadPage(requestManager, recentPdf2.path, recentPdf2.thumbnailPage)
                                .error(R.drawable.local_pdf_file_icon)
                        .placeholder(R.drawable.local_pdf_file_icon)
                .listener(
                      new RequestListener() {
                        @Override
                        public boolean onResourceReady(Object object, Object object2, Target target, DataSource dataSource, boolean z) {
                            function12.invoke(Boolean.FALSE);
                            // Returning false lets Glide still place the loaded image in the view;
                            // true would tell Glide the listener had handled it.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException glideException, Object object, Target target, boolean z) {
                            function12.invoke(Boolean.TRUE);
                            // Returning false here lets Glide go on to show the error drawable.
                            return false;
                        }
                    }
                );

        (imageRequestBuilder.transform(
                new RoundedBitmapTransformation(
                        AppUtilsKt.dpToPx(BaseApplication.Companion.getApplication(), 0.0f),
                        Color.GRAY,
                        1.0f,
                        null
                )
        )).into(bookmarkItemBinding.thumbnail);
    }

    /**
     * Stores the model so later taps see the new selected state, then updates the checkbox image
     * and the background. It leaves the checkbox visibility alone.
     */
    public final void updateCheck(BookmarkPdfModel bookmarkPdfModel) {
        Intrinsics.checkNotNullParameter(bookmarkPdfModel, "item");
        this.bookmarkPdf = bookmarkPdfModel;
        AppCompatImageView appCompatImageView = this.binding.checkbox;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.checkbox");
        appCompatImageView.setImageResource(bookmarkPdfModel.selected ? R.drawable.selected_icon : R.drawable.unselected_icon);
        setBackground(bookmarkPdfModel.selected);
    }

    /**
     * Changes only the description text and does not store the model, so tap routing still uses
     * the previously bound item.
     */
    public final void updatePageChange(BookmarkPdfModel bookmarkPdfModel) {
        Intrinsics.checkNotNullParameter(bookmarkPdfModel, "item");
        TextView textView = this.binding.description;
        textView.setText(Intrinsics.stringPlus(textView.getContext().getString(R.string.bookmark_page), PdfUtilsKt.joinNames(bookmarkPdfModel.bookmarkPdf)));
    }

    /**
     * Stores the model and toggles checkbox and more-button visibility, but does not change the
     * checkbox image or the background.
     */
    public final void updateSelectMode(BookmarkPdfModel bookmarkPdfModel) {
        Intrinsics.checkNotNullParameter(bookmarkPdfModel, "item");
        this.bookmarkPdf = bookmarkPdfModel;
        AppCompatImageView appCompatImageView = this.binding.checkbox;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.checkbox");
        WindowInsetsBindings.setVisibleIf(appCompatImageView, bookmarkPdfModel.selectedMode);
        AppCompatImageView appCompatImageView2 = this.binding.moreBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.moreBtn");
        WindowInsetsBindings.setGoneIf(appCompatImageView2, bookmarkPdfModel.selectedMode);
    }

    /**
     * Refreshes the title only; the stored model is left as it was.
     */
    public final void updateTitle(BookmarkPdfModel bookmarkPdfModel) {
        Intrinsics.checkNotNullParameter(bookmarkPdfModel, "item");
        this.binding.title.setText(PdfUtilsKt.getBaseName(bookmarkPdfModel.bookmarkPdf.recentPdf));
    }

    private final void setBackground(boolean z) {
        BookmarkItemBinding bookmarkItemBinding = this.binding;
        // Selected rows get the highlight color; otherwise the color int 0, which is fully
        // transparent, clears any earlier highlight from a recycled row.
        bookmarkItemBinding.background.setBackgroundColor(z ? ContextCompat.getColor(bookmarkItemBinding.getRoot().getContext(), R.color.recent_file_selected_background_color) : 0);
    }

    private final void setDriveIcon(RecentPdf recentPdf) {
        RecentPdf recentPdf2 = recentPdf;

        // A file with no cloudInfo has no provider and falls through to the local-phone icon.
        CloudProvider cloudProvider = recentPdf2.cloudInfo == null ? null : recentPdf2.cloudInfo.cloud;
        // Icon is chosen by the provider's declaration order; no provider means a local file
        int ordinal = cloudProvider == null ? -1 : cloudProvider.ordinal();

        // For example, ordinal 0 gives the Google Drive icon, 1 OneDrive, 2 Dropbox, and -1 or any
        // other value the local phone icon. Reordering or inserting CloudProvider constants would
        // therefore change which icon each file gets.
        int imageRes = ordinal == 2
                ? R.drawable.drop_box_icon
                : ordinal == 0
                ? R.drawable.google_drive_icon
                : ordinal == 1
                ? R.drawable.one_drive_icon
                : R.drawable.local_phone_icon;
        this.binding.driveIcon.setImageResource(imageRes);
    }

    public final void onImageScale(boolean z) {
        // true (failed load) uses CENTER, so the fallback icon keeps its natural size. false
        // (loaded) uses CENTER_CROP, so the page thumbnail fills the view.
        this.binding.thumbnail.setScaleType(z ? ImageView.ScaleType.CENTER : ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * updateCheck runs first and then updateSelectMode; both store the model. Together they
     * refresh the checkbox image and visibility, the more button and the highlight, but not the
     * title, description or thumbnail.
     */
    public final void updateAllState(BookmarkPdfModel bookmarkPdfModel) {
        Intrinsics.checkNotNullParameter(bookmarkPdfModel, "item");
        updateCheck(bookmarkPdfModel);
        updateSelectMode(bookmarkPdfModel);
    }

    /**
     * Has no members; its single instance exists only as the static Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
