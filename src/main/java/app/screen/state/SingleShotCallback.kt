/*
 * Base for callbacks whose run body fires at most once through trigger: the pending flag flips
 * atomically from true to false, so only the first caller, even across threads, runs it.
 */
package app.screen.state

import androidx.core.util.Consumer
import app.router.OneShot
import java.util.concurrent.atomic.AtomicBoolean

abstract class SingleShotCallback(
    val consumer: Consumer<String>
) : OneShot, Runnable {

    val pending: AtomicBoolean = AtomicBoolean(true)

    open fun deliver(result: String) {
        consumer.accept(result)
    }

    open fun onReset() {}

    override fun trigger() {
        if (pending.compareAndSet(true, false)) {
            run()
        }
    }
}
