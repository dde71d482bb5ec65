/*
 * Suspending entry point that forwards BatteryMonitor.interval to the dispatch call on
 * BatteryMonitor.callbacks.
 */
package app.battery

internal suspend fun BatteryCoroutine() {
    BatteryMonitor.callbacks.dispatch(BatteryMonitor.interval)
}
