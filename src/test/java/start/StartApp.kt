package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import com.example.pdf.viewer.activities.MainActivity
import com.example.pdf.viewer.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The README's start command (not part of the test suite; run it by name):
 * `mvn -B -q test -Dtest=StartApp [-Dstart.data=/path/to/file.pdf|http://host/file.pdf]`.
 * Launches SplashActivity under the manifest's application, gives start.data to MainActivity as its
 * VIEW data, runs the main looper until no further activity starts, and writes a PNG of each
 * activity screen reached into a folder that it prints.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val out = System.getProperty("start.out")?.let(::File)
            ?: Files.createTempDirectory("pdf-start-").toFile()
        out.mkdirs()
        ShadowEnvironment.addExternalDir("sdcard") // the device's shared storage
        val data = System.getProperty("start.data")?.takeIf { it.isNotBlank() }?.let {
            if (File(it).exists()) Uri.fromFile(File(it).absoluteFile) else Uri.parse(it)
        }
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var screen = 1
        while (true) {
            settle()
            shot(activity, File(out, "${screen++}-${activity.javaClass.simpleName}.png"))
            val next = nextStarted(activity) ?: break
            if (next.component?.className == MainActivity::class.java.name && data != null) {
                next.action = Intent.ACTION_VIEW
                next.data = data
            }
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
        }
        println("Screens written to ${out.absolutePath}")
    }

    /** Turns the main looper, letting timed steps (splash delays) and IO work (copies, downloads) end. */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(25)
    }

    private fun nextStarted(activity: Activity): Intent? {
        repeat(20) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            settle()
        }
        return null
    }

    /**
     * Draws the screen until it has settled: a MotionLayout (the reader's bars, the splash) moves on
     * real time as it is drawn, so each round waits a little until every shown one is at its target.
     */
    private fun shot(activity: Activity, file: File) {
        val root: View = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        var rounds = 0
        do {
            if (rounds++ > 0) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            Canvas(bitmap).apply { drawColor(Color.WHITE); root.draw(this) }
        } while (rounds < 100 && !settled(root))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun settled(view: View): Boolean = when {
        !view.isShown -> true
        view is MotionLayout && view.progress != view.targetPosition -> false
        view is ViewGroup -> (0 until view.childCount).all { settled(view.getChildAt(it)) }
        else -> true
    }
}
