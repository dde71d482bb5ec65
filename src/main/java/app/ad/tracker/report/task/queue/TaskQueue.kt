/*
 * Runs report tasks one caller at a time: any caller offers its task, then drains the queue under
 * the lock.
 */
package app.ad.tracker.report.task.queue

import app.ad.tracker.queue.SafeQueue
import app.ad.tracker.report.task.base.ReportTask

/** The report queue: each task is run in its turn. */
class TaskQueue private constructor() {
    private val tasks = SafeQueue<ReportTask>()

    fun enqueue(task: ReportTask) {
        tasks.offer(task)
        synchronized(this) {
            // Polls until the queue is empty, so tasks other callers offered meanwhile run here
            // too.
            while (true) tasks.poll()?.run() ?: break
        }
    }

    companion object {
        private val queue = TaskQueue()

        @JvmStatic
        fun getInstance(): TaskQueue = queue
    }
}
