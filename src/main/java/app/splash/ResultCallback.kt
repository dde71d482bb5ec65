/*
 * Lets a callback-based API finish a suspended coroutine by resuming it with the boolean.
 */
package app.splash

import app.screen.model.ValueConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResultCallback<T>(val k: Continuation<Boolean?>) :
    ValueConsumer<Boolean?> {
    override fun accept(b: Boolean?) {
        k.resume(b)
    }
}
