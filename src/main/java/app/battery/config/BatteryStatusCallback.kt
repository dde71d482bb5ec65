/*
 * Pushes the level of each battery state it is handed into the watcher's levelSubject, so it can
 * serve as a plain battery-state callback.
 */
package app.battery.config

import com.tz.gg.zz.lock.BatteryStatusWatcher
import app.battery.receiver.BatteryReceiver.BatteryState

class BatteryStatusCallback(private val watcher: BatteryStatusWatcher) : (BatteryState) -> Unit {
    override fun invoke(state: BatteryState) {
        watcher.levelSubject.update(state.level)
    }
}
