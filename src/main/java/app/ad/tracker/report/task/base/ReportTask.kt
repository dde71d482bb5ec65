package app.ad.tracker.report.task.base

/** One report the report queue sends ([app.ad.tracker.report.task.queue.TaskQueue]). */
interface ReportTask {
    fun run()
}
