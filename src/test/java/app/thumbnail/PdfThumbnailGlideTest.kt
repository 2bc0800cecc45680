package app.thumbnail

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.bumptech.glide.Glide
import d5.TestPdfs
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfThumbnailGlideTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() = Glide.tearDown()

    /** "path:_password:page" through Glide gives the page drawn by the PDF loader MyAppGlideModule registers. */
    @Test
    fun loadsPageThumbnailThroughGlide() {
        val file = TestPdfs.write(File(folder.root, "locked.pdf"), "secret")
        val thumb = load("${file.path}:_secret:1")
        // 300 x 400 pt at the display's 160 dpi is 667 px tall, over the 500 px floor: scaled to 500.
        assertEquals(500, thumb.height)
        assertEquals(375, thumb.width)
        assertEquals(Color.BLACK, thumb.getPixel(thumb.width / 2, thumb.height * 65 / 400))
        assertEquals(Color.WHITE, thumb.getPixel(thumb.width / 2, thumb.height - 10))
    }

    /** A colon in the file's name leaves the path, password and page of the model apart. */
    @Test
    fun loadsThumbnailOfAFileWithAColonInItsName() {
        val file = TestPdfs.write(File(folder.root, "minutes 10:30.pdf"))
        assertEquals(500, load("${file.path}:_:1").height)
    }

    /** Loads [model] through Glide on a worker thread while the main looper runs. */
    private fun load(model: String): Bitmap {
        val future = Glide.with(RuntimeEnvironment.getApplication()).asBitmap().load(model).submit()
        var bitmap: Bitmap? = null
        val worker = thread { bitmap = future.get(30, TimeUnit.SECONDS) }
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(10)
        }
        return bitmap!!
    }
}
