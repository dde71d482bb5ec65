/*
 * Posts each command to a main-looper Handler, so it runs later on the main thread, in post order.
 */
package runtime.thread.pool.core.executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Runs view work on the main thread. */
class TaskExecutor private constructor() : Executor {
    private val main = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        main.post(command)
    }

    companion object {
        /**
         * Synchronized lazy: one instance even under concurrent first calls.
         */
        private val lazyInstance = lazy { TaskExecutor() }

        @JvmStatic
        fun getInstance(): TaskExecutor = lazyInstance.value
    }
}
