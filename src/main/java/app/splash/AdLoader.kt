/*
 * Runs the held Runnable on each value; a non-Boolean value makes the cast throw.
 */
package app.splash

import app.screen.model.ValueConsumer

/**
 * 收到布尔结果后执行回调
 */
class AdLoader<T>(private val runnable: Runnable) : ValueConsumer<Any?> {
    override fun accept(value: Any?) {
        val boolValue = value as Boolean
        runnable.run()
    }
}
