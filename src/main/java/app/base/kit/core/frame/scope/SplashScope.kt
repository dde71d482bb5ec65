package app.base.kit.core.frame.scope

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Timeouts of a splash screen, run in [scope]. */
class SplashScope(private val scope: CoroutineScope) {

    /**
     * A running timeout. Whoever sets [ready] first (from false to true) wins: the timeout runs its
     * action only if nobody marked the wait as answered before.
     */
    class TimeoutHandle internal constructor() {
        val ready = AtomicBoolean(false)

        internal var job: Job? = null
    }

    /** Runs [onTimeout] after [timeoutMillis] unless the handle was marked [TimeoutHandle.ready]. */
    fun startTimeout(timeoutMillis: Long, onTimeout: Runnable): TimeoutHandle {
        val handle = TimeoutHandle()
        handle.job = scope.launch {
            delay(timeoutMillis)
            if (handle.ready.compareAndSet(false, true)) {
                onTimeout.run()
            }
        }
        return handle
    }
}
