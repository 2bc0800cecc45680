package app.lifecycle.transform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits for the debounce delay, then maps the fixed input and the source's current value into the mediator.
private class TwoSourceMapLambda(
    private val delay: Debouncer,
    private val mediator: MediatorLiveData<Any?>,
    private val mapper: (suspend (Any?, Any?) -> Any?),
    private val input: Any?,
    private val source: LiveData<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelled during the wait, delay throws and nothing is written.
        delay(delay.delayMs)
        // The source is read after the wait: its latest value, or null if unset.
        mediator.value = mapper.invoke(input, source.value)
    }
}
