/*
 * Binds one recent-PDF model to a grid cell and keeps that model in notifyItem so the view
 * listeners can pass the current item to the shared RecentFileListener. bindData refreshes every
 * view and reattaches the listeners. update applies a single change code from RecentFileDiffUtil
 * and then always refreshes the size text. A thumbnail tap opens the file, or toggles selection in
 * selection mode. A long press starts selection only outside selection mode, and the more button
 * goes to onMore.
 */
package com.example.pdf.viewer.screen.home.recent.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.pdf.viewer.BaseApplication;
import com.example.pdf.viewer.databinding.RecentFileGridItemBinding;
import com.spdfreader.pdfviewer.R;

import app.binding.AppUtilsKt;
import app.binding.PdfFiles;
import app.binding.WindowInsetsBindings;

import app.thumbnail.PdfThumbnailKt;
import app.thumbnail.RoundedBitmapTransformation;

import kotlin.jvm.internal.DefaultConstructorMarker;

import listeners.RecentFileListener;

import app.pdf.data.RecentPdf;
import app.pdf.data.PdfUtilsKt;

import recent.RecentPdfModel;

import app.cloud2.CloudProvider;

public final class RecentFileGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Holds no members or state.
     */
    public static final Companion Companion = new Companion(null);
    private final RecentFileGridItemBinding binding;
    private final RecentFileListener listener;
    /**
     * Null until the first bindData, and every click path returns without calling the listener
     * while it is null.
     */
    private RecentPdfModel notifyItem;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public RecentFileGridViewHolder(RecentFileGridItemBinding binding, RecentFileListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    /**
     * In selection mode a tap goes to onSelect, otherwise to onOpen, based on the flag of the item
     * bound last.
     */
    private final void onClickedItem() {
        RecentPdfModel item = this.notifyItem;
        if (item == null) {
            return;
        }
        (item.selectionMode ? this.listener.onSelect : this.listener.onOpen).invoke(item);
    }

    private final void onClickedMore() {
        RecentPdfModel item = this.notifyItem;
        if (item == null) {
            return;
        }
        this.listener.onMore.invoke(item);
    }

    /**
     * The thumbnail and the more button share this holder as their listener, and onClick tells
     * them apart by view id.
     */
    private final void setClickListener() {
        this.binding.thumbnail.setOnClickListener(this);
        this.binding.moreBtn.setOnClickListener(this);
    }

    /**
     * The provider ordinal goes through WhenMappings: ordinal 1 gives case 1, ordinal 0 case 2 and
     * ordinal 2 case 3. A missing cloudInfo or cloud, or any other ordinal (table entry 0), falls
     * to default and shows the local phone icon.
     */
    private final void setDriveIcon(RecentPdf recentPdf) {
        CloudProvider provider = recentPdf.cloudInfo == null ? null : recentPdf.cloudInfo.cloud;
        AppCompatImageView driveIcon;
        int iconRes;
        switch (provider == null ? -1 : WhenMappings.$EnumSwitchMapping$0[provider.ordinal()]) {
            case 1:
                driveIcon = this.binding.driveIcon;
                iconRes = R.drawable.one_drive_icon;
                break;
            case 2:
                driveIcon = this.binding.driveIcon;
                iconRes = R.drawable.google_drive_icon;
                break;
            case 3:
                driveIcon = this.binding.driveIcon;
                iconRes = R.drawable.drop_box_icon;
                break;
            default:
                driveIcon = this.binding.driveIcon;
                iconRes = R.drawable.local_phone_icon;
                break;
        }
        driveIcon.setImageResource(iconRes);
    }

    /**
     * Must run after notifyItem is assigned, because it reads the new selectionMode. Removing the
     * long-click handler in selection mode leaves taps as the only way to toggle selection.
     */
    private final void setLongClickListener() {
        RecentPdfModel item = this.notifyItem;
        if (item == null) {
            return;
        }
        if (item.selectionMode) {
            this.binding.thumbnail.setOnLongClickListener(null);
        } else {
            this.binding.thumbnail.setOnLongClickListener(this);
        }
    }

    /**
     * Both the icon and the stroke are set in each branch, so a recycled cell never keeps an
     * earlier highlight: 2dp when selected, 0 otherwise.
     */
    private final void setSelected(boolean selected) {
        this.binding.checkbox.setImageResource(selected ? R.drawable.selected_grid_icon : R.drawable.unselected_grid_icon);
        this.binding.thumbnail.setStrokeWidth(selected ? AppUtilsKt.viewDpToPx(this.binding.getRoot(), 2.0f) : 0.0f);
    }

    private final void setSize(RecentPdf recentPdf) {
        this.binding.size.setText(AppUtilsKt.formatFileSize(PdfUtilsKt.getFileSize(recentPdf)));
    }

    /**
     * An empty tag list makes the view invisible, which keeps its space in the layout, and the
     * text is set either way.
     */
    private final void setTag(RecentPdfModel item) {
        AppCompatTextView tags = this.binding.tags;
        WindowInsetsBindings.setInvisibleIf(tags, item.tags.isEmpty());
        this.binding.tags.setText(AppUtilsKt.joinWithPipes(item.tags));
    }

    private final void setThumbnail(RecentPdf recentPdf) {
        // The same icon is used while loading and on failure. A change in thumbnailPage (payload 2)
        // reloads this image.
        RequestBuilder<?> request = PdfThumbnailKt.loadPasswordPage(Glide.with(this.binding.thumbnail), recentPdf.path, recentPdf.password, recentPdf.thumbnailPage).placeholder(R.drawable.cloud_pdf_icon).error(R.drawable.cloud_pdf_icon);
        // 6 & 2 is 2 and 6 & 4 is 4, so both tests pass and the border always gets color -7829368
        // and width 1.0.
        int borderColor = (6 & 2) != 0 ? -7829368 : 0;
        float borderWidth = (6 & 4) != 0 ? 1.0F : 0.0F;
        // The 12dp corner radius is converted with the application context rather than the view's.
        request.transform(new RoundedBitmapTransformation(AppUtilsKt.dpToPx(BaseApplication.Companion.getApplication(), 12.0f), borderColor, borderWidth, null)).into(this.binding.thumbnail);
    }

    private final void setTime(RecentPdf recentPdf) {
        this.binding.time.setText(PdfFiles.formatDate(recentPdf.lastTime));
    }

    /**
     * A full refresh used on every bind. notifyItem is set first because the click and long-click
     * setup read it.
     */
    public final void bindData(RecentPdfModel pdfModel) {
        this.notifyItem = pdfModel;
        RecentPdf pdfItem = pdfModel.pdf;
        this.binding.name.setText(PdfUtilsKt.getBaseName(pdfItem));
        AppCompatImageView checkbox = this.binding.checkbox;
        WindowInsetsBindings.setVisibleIf(checkbox, pdfModel.selectionMode);
        setDriveIcon(pdfItem);
        setThumbnail(pdfItem);
        setTime(pdfItem);
        setSize(pdfItem);
        setSelected(pdfModel.selected);
        setTag(pdfModel);
        setClickListener();
        setLongClickListener();
    }

    /**
     * A null view or an id matching neither the thumbnail nor the more button does nothing.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Integer clickedId = view == null ? null : Integer.valueOf(view.getId());
        int id = this.binding.thumbnail.getId();
        if (clickedId != null && clickedId.intValue() == id) {
            onClickedItem();
            return;
        }
        int moreBtnId = this.binding.moreBtn.getId();
        if (clickedId != null && clickedId.intValue() == moreBtnId) {
            onClickedMore();
        }
    }

    /**
     * Returns true only after calling onSelect, which marks the long press as consumed so no click
     * follows it.
     */
    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        boolean handled = false;
        if (view != null && view.getId() == this.binding.thumbnail.getId()) {
            RecentPdfModel item = this.notifyItem;
            if (item == null) {
                return false;
            }
            this.listener.onSelect.invoke(item);
            handled = true;
        }
        return handled;
    }

    /**
     * Example: payload 6 (size) matches none of 1, 2, 3, 4, 5 or 11, so only the trailing setSize
     * runs. Payload 4 also re-shows the checkbox and resets the long-click handler for the new
     * mode.
     */
    public final void update(RecentPdfModel pdfModel, int payload) {
        this.notifyItem = pdfModel;
        RecentPdf pdfItem = pdfModel.pdf;
        if (payload != 1) {
            if (payload != 2) {
                if (payload != 3) {
                    if (payload != 4) {
                        if (payload != 5) {
                            if (payload == 11) {
                                setTag(pdfModel);
                            }
                        } else {
                            this.binding.name.setText(PdfUtilsKt.getBaseName(pdfItem));
                        }
                    } else {
                        AppCompatImageView checkbox = this.binding.checkbox;
                        WindowInsetsBindings.setVisibleIf(checkbox, pdfModel.selectionMode);
                        setSelected(pdfModel.selected);
                        setLongClickListener();
                    }
                } else {
                    setSelected(pdfModel.selected);
                }
            } else {
                setThumbnail(pdfItem);
            }
        } else {
            setTime(pdfItem);
        }
        // Runs for every code, so the size text is refreshed on each partial update.
        setSize(pdfItem);
    }

    /**
     * Maps cloud provider ordinals to the drive icon cases of {@link #setDriveIcon}.
     */
    public static final class WhenMappings {
        /**
         * Entries left unset stay 0, which setDriveIcon treats as the default local icon.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[CloudProvider.values().length];
            mapping[1] = 1;
            mapping[0] = 2;
            mapping[2] = 3;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
