/*
 * Builds a coroutine dispatcher on the main looper whose handler sends asynchronous messages.
 * createMainHandler chooses the API by platform level, calling the static createAsync factory
 * through reflection on API 28 and above. Below that, it uses the three-argument constructor with
 * the async flag, and falls back to a plain Handler when that constructor is missing. mainHandler
 * becomes null if any step throws.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor

class MainThreadHandler {
    companion object {
        // Dispatcher bound to the main looper, or null when it can't be created.
        private val mainHandler: HandlerDispatcher? = runCatching {
            createMainHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
        }.getOrNull()


        @Volatile
        private var choreographer: Choreographer? = null

        // Creates a handler for the looper; with async set, its messages skip sync barriers where supported.
        @VisibleForTesting
        fun createMainHandler(looper: Looper, async: Boolean): Handler {
            if (!async) {
                return Handler(looper)
            }
            if (Build.VERSION.SDK_INT >= 28) {
                val handler = Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper)
                return handler as Handler
            }
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Without that constructor, a synchronous handler is returned instead.
                return Handler(looper)
            }
            return constructor.newInstance(looper, null, true)
        }

    }
}
