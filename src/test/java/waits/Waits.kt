package waits

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, moving its clock on by [step] each round, until [done] holds: the worker
 * threads have delivered what it waits for. Gives up after 3000 rounds (30 s and more of real time).
 */
fun waitFor(step: Duration = Duration.ofMillis(50), done: () -> Boolean) {
    repeat(3000) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return
        Thread.sleep(10)
    }
    assertTrue("timed out", done())
}
