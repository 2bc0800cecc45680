/*
 * Bottom-sheet dialog that shows details and actions for the PDF currently held by PdfViewModel.
 * Construction sets the content view and starts a native ad load. Each show() then fills the
 * title, thumbnail, date, size and cloud source, or closes at once when the view model has no PDF.
 * Button taps all go through onClick, which acts on the file directly (print, share, set
 * thumbnail), closes the sheet and opens a detail screen in the hosting activity, or closes the
 * sheet and calls deleteListener.
 */
package com.example.pdf.viewer.screen.reader.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.databinding.PdfViewDetailDialogBinding
import com.example.pdf.viewer.screen.reader.viewmodel.PdfViewModel
import com.example.pdf.viewer.ui.FullBottomSheetDialog
import com.spdfreader.pdfviewer.R
import ads.AdUnitIds
import ads.AdHelper
import app.binding.setClickListeners
import app.pdf.data.RecentPdf
import app.pdf.data.PdfUtilsKt.getBaseName
import app.pdf.data.PdfUtilsKt.getFileSize
import app.pdf.data.PdfUtilsKt.getLastModified
import app.thumbnail.RoundedBitmapTransformation
import app.thumbnail.PdfThumbnailKt.loadPage
import app.binding.formatDate
import app.binding.shareFile
import app.binding.dpToPx
import app.binding.formatFileSize
import app.binding.hasPrintFeature
import app.binding.printFile
import app.binding.setVisibleIf
import utils.sourceIcon
import utils.sourceText

/**
 * deleteListener runs after the dialog has dismissed itself. The dialog deletes nothing itself.
 */
class ReaderDetailDialog(
    private val activity: PdfViewActivity,
    private val viewModel: PdfViewModel,
    private val deleteListener: (() -> Unit)
) : FullBottomSheetDialog(activity), View.OnClickListener {
    /**
     * The binding is inflated with no parent and becomes the content view in init. It must be
     * declared above the init block, because Kotlin runs initializers in declaration order.
     */
    private val binding = PdfViewDetailDialogBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)


        // The ad loads once per dialog instance, not on every show.
        binding.nativeItem.also { adContainer ->
            AdHelper.loadNativeAdWithLayout(
                adContainer,
                AdUnitIds.get("sample_pdf_native_reader_detail_ad_unit"),
                R.layout.native_reader_detail_item
            )
        }

    }


    /**
     * This is read from the view model on every access, so each action sees whatever PDF is
     * current at tap time.
     */
    private val recentPdf: RecentPdf?
        get() = viewModel.recentPdf

    /**
     * This runs on every show(), so listeners, texts and the thumbnail are set again each time the
     * sheet opens.
     */
    private fun initViews() {
        val recentPdf = recentPdf ?: return

        updateVisible()
        binding.apply {
            val views = arrayOf<View>(
                outlineBtn, bookmarkBtn, thumbBtn,
                setThumbnailBtn, shareBtn, printBtn, backupBtn, deleteBtn
            )
            // Every listed button shares this dialog as its listener, and onClick tells them apart
            // by id.
            setClickListeners(this@ReaderDetailDialog, *views)

            tile.text = getBaseName(recentPdf)
            // This loads the page numbered thumbnailPage of the file at path. The cloud icon
            // appears while loading and on error, and corners are rounded by 8dp converted to
            // pixels.
            loadPage(Glide.with(thumbImage), recentPdf.path, recentPdf.thumbnailPage)
                .placeholder(R.drawable.cloud_pdf_icon)
                .error(R.drawable.cloud_pdf_icon)
                .transform(
                    RoundedBitmapTransformation(
                        context.dpToPx(8f).toFloat(), 0, 0f, null
                    )
                )
                .into(thumbImage)

            date.text = formatDate(getLastModified(recentPdf))
            size.text = getFileSize(recentPdf).formatFileSize()

            // Both calls receive null when the PDF has no cloudInfo or cloud. How that appears
            // depends on sourceText and sourceIcon.
            cloudName.sourceText(recentPdf.cloudInfo?.cloud?.name)
            cloudImg.sourceIcon(recentPdf.cloudInfo?.cloud?.name)
        }
    }

    /**
     * Forwards only while showing, so actions that dismiss, and the null check in show(), can call
     * this without an open window.
     */
    override fun dismiss() {
        if(isShowing){
            super.dismiss()
        }
    }

    private fun onPrintClicked() {
        val name = recentPdf?.let { getBaseName(it) } ?: ""
        // Without a path nothing is printed.
        val path = recentPdf?.path ?: return
        context.printFile(path,name)
    }

    private fun onSetAsThumbnailClicked() {
        // The current page becomes the thumbnail page, and the toast fills the same page number
        // into its message.
        val currentPage = recentPdf?.currentPage ?: return
        viewModel.changeThumbnailPage(currentPage)
        Toast.makeText(
            context,
            context.getString(
                R.string.set_current_page_as_thumbnail_succeeded,
                currentPage
            ),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun onShareClicked() {
        val filePath = recentPdf?.path ?: return
        shareFile(context, filePath)
    }

    private fun onBackupClicked() {

    }

    private fun onBookmarkClicked() {
        // The sheet closes before navigating so it does not stay over the screen being opened.
        dismiss()
        activity.openDetailPdfFragment(1)
    }

    private fun onDeleteClicked() {
        dismiss()
        deleteListener.invoke()
    }


    private fun onOutlineClicked() {
        dismiss()
        activity.openDetailPdfFragment()
    }

    private fun onThumbClicked() {
        dismiss()
        activity.openDetailPdfFragment(2)
    }

    /**
     * The outline, bookmark and print entries each toggle three views (button, text, icon)
     * together. Print depends on the device's print feature rather than on the view model.
     */
    private fun updateVisible() {
        val isShowPrint = context.hasPrintFeature()
        binding.apply {
            setVisibleIf(outlineBtn, viewModel.hasOutline)
            setVisibleIf(outlineTxt, viewModel.hasOutline)
            setVisibleIf(outlineIcon, viewModel.hasOutline)
            setVisibleIf(bookmarkBtn, viewModel.hasBookmark)
            setVisibleIf(bookmark, viewModel.hasBookmark)
            setVisibleIf(bookmarkIcon, viewModel.hasBookmark)
            setVisibleIf(printBtn, isShowPrint)
            setVisibleIf(printIcon, isShowPrint)
            setVisibleIf(printTxt, isShowPrint)
        }
    }

    override fun onClick(v: View) {
        binding.apply {
            // Ids come from the binding, so a view that is not listed here does nothing when
            // tapped.
            when (v.id) {
                setThumbnailBtn.id -> onSetAsThumbnailClicked()
                outlineBtn.id -> onOutlineClicked()
                bookmarkBtn.id -> onBookmarkClicked()
                thumbBtn.id -> onThumbClicked()
                shareBtn.id -> onShareClicked()
                printBtn.id -> onPrintClicked()
                backupBtn.id -> onBackupClicked()
                deleteBtn.id-> onDeleteClicked()
            }
        }
    }

    override fun show() {
        // super.show() runs before the check, so with no PDF the sheet opens and is dismissed
        // immediately instead of showing empty fields.
        super.show()
        val recentPdf = recentPdf

        if(recentPdf == null){
            dismiss()
        }
        else {
            initViews()
        }
    }
}
