package com.example.pdf.viewer.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import com.spdfreader.pdfviewer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindingRuntimeTest {
    private val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())

    @Test
    fun sortDialogShowsTheCheckOfTheActiveOrder() {
        // The views are found by their binding_N tags; the first pass treats a null byName as false.
        val binding = LocalSortDialogBindingImpl(null, inflater.inflate(R.layout.local_sort_dialog, null))
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.sortByDateCheckImg.visibility)
        assertEquals(View.GONE, binding.sortByNameCheckImg.visibility)

        // A setter only schedules the pass; it runs on the main looper.
        binding.setByName(true)
        assertEquals(View.GONE, binding.sortByNameCheckImg.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.sortByNameCheckImg.visibility)
        assertEquals(View.GONE, binding.sortByDateCheckImg.visibility)
    }

    @Test
    fun viewBindingFindsItsViewsById() {
        val binding = RenameDialogBinding.inflate(inflater)
        val root: ConstraintLayout = binding.root
        assertSame(root.findViewById<View>(R.id.name_edt), binding.nameEdt)
        assertSame(root.findViewById<View>(R.id.ok), binding.ok)

        // A view from another layout is refused, naming the first id it lacks.
        val e = assertThrows(NullPointerException::class.java) { RenameDialogBinding.bind(FrameLayout(inflater.context)) }
        assertTrue(e.message!!.endsWith("id/cancel"))
    }
}
