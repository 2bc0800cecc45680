/*
 * Binds OutlineViewHolder to an outline that has a child and then to one without, checking the
 * more button and the callback's flag for each tap.
 */
package com.example.pdf.viewer.screen.detail

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.outline.OutlineItem
import com.example.pdf.viewer.databinding.DetailOutlineItemBinding
import com.example.pdf.viewer.screen.detail.outline.adapter.OutlineViewHolder
import com.spdfreader.pdfviewer.R
import document.PdfOutline
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The detail screen's outline rows: an entry opens or drills down. */
@RunWith(RobolectricTestRunner::class)
class DetailRowsTest {
    /**
     * The themed wrapper lets the row layout inflate with AppTheme's attributes.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val parent = FrameLayout(context)

    @Test
    fun outlineRowOffersDrillDownOnlyWithChildren() {
        val clicks = mutableListOf<Pair<OutlineItem, Boolean>>()
        // Each callback is recorded as the item and the flag, in call order.
        val holder = OutlineViewHolder(DetailOutlineItemBinding.inflate(LayoutInflater.from(context), parent, false)) { item, more ->
            clicks += item to more
        }
        val chapter = OutlineItem.NamedOutline(PdfOutline("Chapter 1", 0, listOf(PdfOutline("Section 1.1", 1, emptyList()))))
        holder.build(chapter)
        val more = holder.itemView.findViewById<View>(R.id.more_btn)!!
        assertEquals(View.VISIBLE, more.visibility)
        holder.itemView.findViewById<View>(R.id.title)!!.performClick()
        more.performClick()
        // A tap on the title reports false and a tap on more reports true, both for the same
        // chapter.
        assertEquals(listOf<Pair<OutlineItem, Boolean>>(chapter to false, chapter to true), clicks)

        // The same holder, rebound to a leaf, must hide the button again.
        holder.build(OutlineItem.NamedOutline(PdfOutline("Chapter 2", 1, emptyList())))
        assertEquals(View.GONE, more.visibility)
    }
}
