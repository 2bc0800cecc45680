package app.lifecycle.transform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits for the debounce delay, then maps the source's current value and the fixed input into the mediator.
private class TwoSourceSwappedMapLambda(
    private val delay: Debouncer,
    private val mediator: MediatorLiveData<Any>,
    private val mapper: (suspend (Any?, Any?) -> Any),
    private val source: LiveData<Any?>,
    private val input: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellation here skips the write below.
        delay(delay.delayMs)
        // setValue needs the main thread; a never-set source passes null.
        mediator.value = mapper.invoke(source.value, input)
    }
}
