/*
 * Resumes the held coroutine continuation with whatever boolean value the callback receives.
 */
package app.splash

import app.screen.model.ValueConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationCallback<T>(val k: Continuation<Boolean?>) :
    ValueConsumer<Boolean?> {
    override fun accept(s: Boolean?) {
        k.resume(s)
    }
}
