package app.lifecycle.transform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits for the debounce delay, then maps the first source, the fixed input and the second source into the mediator.
private class ThreeSourceSwappedMapLambda(
    private val delay: Debouncer,
    private val mediator: MediatorLiveData<Any>,
    private val mapper: (suspend (Any?, Any?, Any?) -> Any),
    private val firstSource: LiveData<Any>,
    private val input: Any?,
    private val secondSource: LiveData<Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A cancelled wait throws here, so the mediator keeps its old value.
        delay(delay.delayMs)
        // The input sits between the sources; setValue needs the main thread.
        mediator.value = mapper.invoke(firstSource.value, input, secondSource.value)
    }
}
