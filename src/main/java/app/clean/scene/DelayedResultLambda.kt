/*
 * Suspends via cancellable delay for 700 milliseconds, then reports true to the caller.
 */
package app.clean.scene

import kotlinx.coroutines.delay

/**
 * 挂起 700 毫秒后返回 true。
 */
class DelayedResultLambda(private val completion: Any? = null) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        delay(700)
        return true
    }
}
