package app.ad.tracker.report

import java.util.concurrent.atomic.AtomicBoolean

/** The ad-position report: [ready] once the ad module has started it ([app.ad.impl.AdModuleCallback]). */
class ReportManager private constructor() {
    val ready = AtomicBoolean(false)

    fun start() {
        ready.set(true)
    }

    companion object {
        @JvmField
        val instance = ReportManager()
    }
}
