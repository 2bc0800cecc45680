package app.comment

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import model.AnnotationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tool settings kept in the comment_config file, as a new CommentConfig (a restart) reads them. */
@RunWith(RobolectricTestRunner::class)
class CommentConfigTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** Each colour tool has its own key and a note has none; saved values outlive the instance; absent keys read as null. */
    @Test
    fun settingsAreKeptPerToolAndAbsentOnesReadNull() {
        val first = CommentConfig(context)
        assertNull(CommentConfig.readIntOrNull(first, first.colorKeyFor(AnnotationType.DRAWING), null, 0))
        first.preferences.edit().putInt(first.colorKeyFor(AnnotationType.DRAWING), 0x80FF0000.toInt())
            .putFloat("draw_size", 6f).commit()

        val restarted = CommentConfig(context)
        assertEquals(0x80FF0000.toInt(), CommentConfig.readIntOrNull(restarted, "draw_color", null, 0))
        assertEquals(6f, CommentConfig.readFloatOrNull(restarted, "draw_size", null, 0)!!, 0f)
        assertNull(CommentConfig.readFloatOrNull(restarted, "text_overlay_size", null, 0))
        assertEquals(listOf("highlight_color", "strike_through_color", "underline_color", "text_overlay_color", "draw_color", null),
            AnnotationType.values().map { restarted.colorKeyFor(it) })
    }
}
