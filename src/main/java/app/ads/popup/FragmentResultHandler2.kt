/*
 * Bridges a two-value callback to a suspended coroutine awaiting a nullable Boolean.
 */
package app.ads.popup

import app.screen.model.PairConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FragmentResultHandler2<T, O>(
    val continuation: Continuation<Boolean?>,
) : PairConsumer<T, O> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: T?, u: O?) {
        // The first value is ignored.
        continuation.resume(u as Boolean?)
    }
}
