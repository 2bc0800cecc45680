package com.example.pdf.viewer.screen.detail

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetailPdfFragmentArgsTest {
    @Test
    fun argumentsSurviveTheBundleAndTheTabDefaultsToZero() {
        val args = DetailPdfFragmentArgs.fromBundle(DetailPdfFragmentArgs(7L, null, 2).toBundle())
        assertEquals(DetailPdfFragmentArgs(7L, null, 2), args)
        val noTab = Bundle().apply { putLong("pdfId", 3L); putString("password", "pw") }
        assertEquals(0, DetailPdfFragmentArgs.fromBundle(noTab).tab)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aMissingPdfIdIsRefused() {
        DetailPdfFragmentArgs.fromBundle(Bundle().apply { putString("password", null) })
    }
}
