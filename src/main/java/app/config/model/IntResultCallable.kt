/*
 * Wraps a fixed Int as a Callable whose call() returns it.
 */
package app.config.model

import java.util.concurrent.Callable

class IntResultCallable<V>(value: Int) : Callable<Int> {

    val value: Int = value

    override fun call(): Int {
        return value
    }
}
