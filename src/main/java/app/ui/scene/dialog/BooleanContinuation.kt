/*
 * Adapts a coroutine continuation into a Boolean callback, resuming it successfully with whatever
 * value the callback receives.
 */
package app.ui.scene.dialog

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

class BooleanContinuation(val continuation: Continuation<Boolean>) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        continuation.resumeWith(Result.success(value))
    }
}
