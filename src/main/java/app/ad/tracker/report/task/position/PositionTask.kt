package app.ad.tracker.report.task.position

import app.ad.common.core.sdk.model.position.Position
import app.ad.common.core.sdk.model.position.PositionRequest
import app.ad.tracker.report.task.base.ReportTask
import app.core.log.Logs
import kotlin.coroutines.Continuation

/** Reports one ad position (to the app's log) and marks it reported. */
class PositionTask(val request: PositionRequest, val position: Position, completion: Continuation<*>?) : ReportTask {
    override fun run() {
        Logs.tag("ad_report").i("position ${request.id}")
        PositionResolver.getInstance().markTracked(position)
    }
}
