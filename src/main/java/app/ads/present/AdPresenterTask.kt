package app.ads.present

import app.config.model.TaskInfo
import app.core.log.Logs

/**
 * The end of a deep-link task's page ([app.ads.fragment.WebPageFragment]): [resultCode] 1 when its
 * link was opened (the task is then recorded as done, so it is not queued again until the config
 * changes), else 2 or 3 (not opened, failed).
 */
class AdPresenterTask(private val task: TaskInfo) : Runnable {

    var resultCode: Int = 0

    override fun run() {
        Logs.i("deep-link task ${task.taskId}: $resultCode")
        if (resultCode == 1) {
            AdScheduler.report(AdScheduler.ActiveStatus().also { it.taskInfo = task })
        }
    }
}
