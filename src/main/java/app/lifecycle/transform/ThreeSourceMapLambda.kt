package app.lifecycle.transform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits for the debounce delay, then maps the fixed input and both sources' current values into the mediator.
private class ThreeSourceMapLambda(
    private val delay: Debouncer,
    private val mediator: MediatorLiveData<Any>,
    private val mapper: (suspend (Any?, Any?, Any?) -> Any),
    private val input: Any?,
    private val firstSource: LiveData<Any>,
    private val secondSource: LiveData<Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sources are read after this wait, so updates made during it are included.
        delay(delay.delayMs)
        // Unset sources reach the mapper as null.
        mediator.value = mapper.invoke(input, firstSource.value, secondSource.value)
    }
}
