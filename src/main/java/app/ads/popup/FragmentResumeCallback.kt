/*
 * Turns a pair callback into a coroutine resume: the second value, cast to Boolean, becomes the
 * suspended call's result.
 */
package app.ads.popup

import app.screen.model.PairConsumer
import kotlin.coroutines.Continuation

internal class FragmentResumeCallback<T, O>(
    private val continuation: Continuation<Boolean>
) : PairConsumer {
    override fun onResult(first: Any, second: Any) {
        continuation.resumeWith(Result.success(second as Boolean))
    }
}
