package com.example.pdf.viewer.screen.trash.adapter.holder

import android.widget.ImageView
import android.widget.TextView
import app.binding.formatDate
import app.binding.formatFileSize
import app.thumbnail.PdfThumbnailKt
import com.bumptech.glide.Glide
import com.example.pdf.viewer.screen.trash.adapter.TrashModel
import com.spdfreader.pdfviewer.R
import java.util.concurrent.TimeUnit

/** Days the trash keeps a file before purging it (see DeletedFilesCollector). */
const val TRASH_KEEP_DAYS = 30

/** Whole days left before [deletedAt] (the TrashItem id) is purged, never below 0. */
fun daysLeft(deletedAt: Long, now: Long = System.currentTimeMillis()): Long =
    (TRASH_KEEP_DAYS - TimeUnit.MILLISECONDS.toDays(now - deletedAt)).coerceAtLeast(0)

/** Fills the views a trash row and the trash options sheet share. */
fun showTrashModel(model: TrashModel, name: TextView, size: TextView, time: TextView, dayLeft: TextView, thumbnail: ImageView) {
    name.text = model.item.name
    size.text = model.size.formatFileSize()
    time.text = formatDate(model.item.id)
    dayLeft.text = dayLeft.context.getString(R.string.days_left, daysLeft(model.item.id))
    PdfThumbnailKt.loadPageOrFirst(Glide.with(thumbnail), model.item.tempPath, 0, 2)
        .placeholder(R.drawable.cloud_pdf_icon).error(R.drawable.cloud_pdf_icon).into(thumbnail)
}
