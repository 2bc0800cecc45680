package app.pdf.touch

import android.graphics.PointF
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewConfiguration
import org.robolectric.Shadows.shadowOf
import search.SearchPdfs
import java.time.Duration

/**
 * Presses at [page] through [touch] for the long-press time, waits for [state]'s selection thread
 * to answer, then lifts.
 */
internal fun longPress(page: PointF, state: TextSelectState, touch: (Int, PointF) -> Unit) {
    touch(MotionEvent.ACTION_DOWN, page)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200L))
    SearchPdfs.idleUntil { state.touchHandler.selectedPage != null }
    touch(MotionEvent.ACTION_UP, page)
    SearchPdfs.idle()
}
