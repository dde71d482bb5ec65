package app.alive.executor

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

/** Runs each task on an Rx [Scheduler]. */
class SchedulerExecutor(private val scheduler: Scheduler) : Executor {
    override fun execute(command: Runnable) {
        scheduler.scheduleDirect(command)
    }
}
