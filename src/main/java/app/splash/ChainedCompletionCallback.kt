/*
 * Completion callback that ignores its value, runs the outer action, decrements the shared
 * counter, then advances the flow.
 */
package app.splash

import app.screen.model.ValueConsumer
import java.util.concurrent.atomic.AtomicInteger

class ChainedCompletionCallback<T>(
    val outer: Runnable,
    val r: AtomicInteger,
    val advance: Runnable
) : ValueConsumer<Boolean?> {
    override fun accept(ok: Boolean?) {
        outer.run()
        r.decrementAndGet()
        advance.run()
    }
}
