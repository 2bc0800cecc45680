package com.example.pdf.viewer.screen.detail

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.bookmark.OnDetailBookmarkItemListener
import app.outline.OutlineItem
import com.example.pdf.viewer.databinding.DetailOutlineItemBinding
import com.example.pdf.viewer.screen.detail.bookmark.adapter.DetailBookmarkAdapter
import com.example.pdf.viewer.screen.detail.outline.adapter.OutlineViewHolder
import com.spdfreader.pdfviewer.R
import document.PdfOutline
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pdf.bookmark.DetailBookmarkModel

/** The detail screen's rows: a bookmarked page opens or is deleted; an outline entry opens or drills down. */
@RunWith(RobolectricTestRunner::class)
class DetailRowsTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val parent = FrameLayout(context)

    @Test
    fun bookmarkRowShowsItsPageAndPreviewAndReportsTapAndDelete() {
        val opened = mutableListOf<DetailBookmarkModel>()
        val deleted = mutableListOf<DetailBookmarkModel>()
        val adapter = DetailBookmarkAdapter(OnDetailBookmarkItemListener({ opened += it }, { deleted += it }))
        val pdf = d5.TestPdfs.write(java.io.File(context.filesDir, "rows.pdf"))
        val model = DetailBookmarkModel(1L, pdf.path, null, 2, "Hello World")
        adapter.submitList(listOf(model))
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)

        val row = holder.itemView
        assertEquals("Page 2", row.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
        assertEquals("Hello World", row.findViewById<android.widget.TextView>(R.id.subtitle)!!.text.toString())
        row.performClick()
        row.findViewById<View>(R.id.delete_btn)!!.performClick()
        assertEquals(listOf(model), opened)
        assertEquals(listOf(model), deleted)
    }

    @Test
    fun outlineRowOffersDrillDownOnlyWithChildren() {
        val clicks = mutableListOf<Pair<OutlineItem, Boolean>>()
        val holder = OutlineViewHolder(DetailOutlineItemBinding.inflate(LayoutInflater.from(context), parent, false)) { item, more ->
            clicks += item to more
        }
        val chapter = OutlineItem.NamedOutline(PdfOutline("Chapter 1", 0, listOf(PdfOutline("Section 1.1", 1, emptyList()))))
        holder.build(chapter)
        val more = holder.itemView.findViewById<View>(R.id.more_btn)!!
        assertEquals(View.VISIBLE, more.visibility)
        holder.itemView.findViewById<View>(R.id.title)!!.performClick()
        more.performClick()
        assertEquals(listOf<Pair<OutlineItem, Boolean>>(chapter to false, chapter to true), clicks)

        holder.build(OutlineItem.NamedOutline(PdfOutline("Chapter 2", 1, emptyList())))
        assertEquals(View.GONE, more.visibility)
    }
}
