package com.example.pdf.viewer.screen.detail.bookmark.adapter

import androidx.recyclerview.widget.RecyclerView
import app.thumbnail.PdfThumbnailKt
import com.bumptech.glide.Glide
import com.example.pdf.viewer.databinding.DetailBookmarkItemBinding
import com.spdfreader.pdfviewer.R
import pdf.bookmark.DetailBookmarkModel

/** One bookmarked page: its number, its text preview and its page image. */
class DetailBookmarkViewHolder(
    private val binding: DetailBookmarkItemBinding,
    private val onItemClick: (DetailBookmarkModel) -> Unit,
    private val onDeleteClick: (DetailBookmarkModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(model: DetailBookmarkModel) {
        binding.title.text = binding.root.context.getString(R.string.page_d, model.pageNo.toString())
        binding.subtitle.text = model.script
        PdfThumbnailKt.loadPasswordPage(Glide.with(binding.thumbImage), model.path, model.password, model.pageNo)
            .placeholder(R.drawable.cloud_pdf_icon)
            .error(R.drawable.cloud_pdf_icon)
            .into(binding.thumbImage)
        // Replaced on every bind, so a recycled row reports the page it shows now.
        binding.root.setOnClickListener { onItemClick(model) }
        binding.deleteBtn.setOnClickListener { onDeleteClick(model) }
    }
}
