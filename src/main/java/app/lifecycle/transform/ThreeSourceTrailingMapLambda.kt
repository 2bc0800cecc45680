package app.lifecycle.transform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits for the debounce delay, then maps both sources' current values and the fixed input into the mediator.
private class ThreeSourceTrailingMapLambda(
    private val delay: Debouncer,
    private val mediator: MediatorLiveData<Any>,
    private val mapper: (suspend (Any?, Any?, Any?) -> Any),
    private val firstSource: LiveData<Any>,
    private val secondSource: LiveData<Any>,
    private val input: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellation during the wait ends the run before any source is read.
        delay(delay.delayMs)
        // The input is passed last; unset sources arrive as null.
        mediator.value = mapper.invoke(firstSource.value, secondSource.value, input)
    }
}
