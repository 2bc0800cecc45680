/*
 * Starts a suspending block directly in the caller's frame, with the given continuation as its
 * completion, and turns the outcome into a return value. If the block suspends,
 * COROUTINE_SUSPENDED is returned. Otherwise the result, or a caught exception wrapped as a
 * failure, goes through tryResume, which leads to suspension, a rethrown cause or the unwrapped
 * value.
 */
package coroutine.intrinsics

import coroutine.cancellable.ResumableContinuation
import result.CompletedFailure
import result.ResultUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal fun <T, R> runUndispatched(
    r: ResumableContinuation<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // Start the block in the current frame; a thrown exception becomes a failed result
    val result = try {
        @Suppress("UNCHECKED_CAST")
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, r)
    } catch (e: Throwable) {
        CompletedFailure(e)
    }
    return if (result === COROUTINE_SUSPENDED) {
        COROUTINE_SUSPENDED
    } else {
        when (val resumed = r.tryResume(result)) {
            ResultUtils.RESUME_MARKER -> COROUTINE_SUSPENDED
            is CompletedFailure -> throw resumed.cause
            else -> ResultUtils.unwrap(resumed)
        }
    }
}
