/*
 * Checks Debouncer's LiveData combinators on the main looper, whose clock Robolectric advances
 * only through idleFor. A burst of source changes must give one mapped value, built from each
 * source's latest value, after a quiet period. The two-source form must also pass its sources to
 * the mapper in the order they were declared.
 */
package app.lifecycle.transform

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DebouncerTest {
    @Test
    fun burstsOfChangesAreMappedOnceFromTheLatestValues() {
        val scope = MainScope()
        val a = MutableLiveData<Int>()
        val b = MutableLiveData<String>()
        val c = MutableLiveData<Boolean>()
        val calls = mutableListOf<String>()
        val merged = Debouncer.debounceThreeSources(scope, a, b, c) { x, y, z -> "$x $y $z".also { calls += it } }
        val seen = mutableListOf<String>()
        merged.observeForever { seen += it }

        a.value = 1; b.value = "x"; a.value = 2; c.value = true
        // Nothing is emitted 20 ms after the burst, but one call has happened after another 100
        // ms, so the delay is more than 20 ms and at most 120 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(emptyList<String>(), seen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The mapper ran once, with a = 2, the later of a's two values, so the intermediate states
        // were never mapped.
        assertEquals(listOf("2 x true"), calls)
        assertEquals(listOf("2 x true"), seen)

        b.value = "y"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("2 x true", "2 y true"), seen)
        // Cancelling the scope ends any debounce work still pending.
        scope.cancel()
    }

    @Test
    fun twoSourcesKeepTheirArgumentOrderWhicheverFires() {
        val scope = MainScope()
        val a = MutableLiveData<Int>(1)
        val b = MutableLiveData<Int>(10)
        // Both sources start with values, so an emission follows with no change at all: 1 - 10 =
        // -9. After b becomes 20 the result is 1 - 20 = -19, still a minus b, so b firing does not
        // swap the arguments.
        val merged = Debouncer.debounce(scope, a, b) { x, y -> x!! - y!! }
        val seen = mutableListOf<Int>()
        merged.observeForever { seen += it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        b.value = 20
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(-9, -19), seen)
        scope.cancel()
    }
}
