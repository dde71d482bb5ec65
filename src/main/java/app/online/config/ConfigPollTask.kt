/*
 * Asks a gate, and schedules an online-config update unless acquire returns -1.
 */
package app.online.config

import app.common.FlushGate
import app.alive.schedule.WorkScheduler

class ConfigPollTask : Runnable {
    private val tracker = FlushGate()

    override fun run() {
        if (tracker.acquire(0xdbba0L) != -1L) {
            WorkScheduler.scheduleOlCfgUpdate(1L)
        }
    }
}
