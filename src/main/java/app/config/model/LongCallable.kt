/*
 * Holds a fixed Long and returns that same value on each call().
 */
package app.config.model

import java.util.concurrent.Callable

class LongCallable<V : Any>(@JvmField val value: Long) : Callable<Long> {

    override fun call(): Long = value

}
