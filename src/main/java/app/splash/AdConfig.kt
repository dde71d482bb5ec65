/*
 * Resumes the held coroutine continuation with the incoming value, which must be a Boolean or the
 * cast throws.
 */
package app.splash

import app.screen.model.ValueConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 收到布尔结果后恢复挂起的协程
 */
class AdConfig<T>(private val continuation: Continuation<Boolean>) : ValueConsumer<Any?> {
    override fun accept(value: Any?) {
        val boolValue = value as Boolean
        continuation.resume(boolValue)
    }
}
