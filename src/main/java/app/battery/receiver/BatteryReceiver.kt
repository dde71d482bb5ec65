/*
 * Turns battery broadcasts into state updates and status events. onReceive matches the intent
 * action and fills in one shared BatteryState. A level action sets the level and type, while a
 * charging or discharging action sets the status and type and then calls handleStatus to report an
 * event. Each time, the same object is pushed into a lazily created relay, and observe subscribes
 * callers to that relay.
 */
package app.battery.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as StringPool
import app.lock.settings.LockSettings
import app.rx.relay.ValueRelay
import io.reactivex.rxjava3.disposables.Disposable

class BatteryReceiver : BroadcastReceiver() {
    companion object {
        /**
         * The relay is built by StateFactory on first use, either from observe or emit. It is
         * shared by every receiver instance.
         */
        private val stateSubject by lazy(StateFactory)
        /**
         * This single instance is mutated and re-emitted on every broadcast, so observers receive
         * the same object each time. Fields a branch does not set keep their last values; a level
         * broadcast, for example, leaves the previous status in place.
         */
        private val batteryState = BatteryState()

        /** Hands each battery state to [callback] (the lock glue's [app.battery.config.BatteryStatusCallback]). */
        @JvmStatic
        fun observe(callback: (BatteryState) -> Unit): Disposable = stateSubject.observe().subscribe { callback(it) }
    }

    fun emit(state: BatteryState) {
        stateSubject.accept(state)
    }

    /**
     * Seeds the relay with a separate state: status unknown, level 0 and type -1.
     */
    object StateFactory : () -> ValueRelay<BatteryState> {
        override fun invoke(): ValueRelay<BatteryState> {
            return ValueRelay(BatteryState(BatteryManager.BATTERY_STATUS_UNKNOWN, 0))
        }
    }

    /**
     * The no-arg defaults are type -1, status 0 and level 0. These match the fallbacks that
     * onReceive uses when an extra is missing.
     */
    class BatteryState() {
        var type: Int = -1
        var status: Int = 0
        var level: Int = 0

        constructor(status: Int, level: Int) : this() {
            this.status = status
            this.level = level
        }
    }

    /**
     * Returns early when the context, intent or action is null. Actions that match none of the
     * three branches are ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null || intent.action == null) return
        if (intent.action == StringPool.levelAction()) {
            batteryState.apply {
                level = intent.getIntExtra(StringPool.levelExtra(), 0)
                type = intent.getIntExtra(StringPool.typeExtra(), -1)
            }
            emit(batteryState)
        } else if (intent.action == StringPool.chargingAction()) {
            batteryState.apply {
                status = BatteryManager.BATTERY_STATUS_CHARGING
                type = intent.getIntExtra(StringPool.typeExtra(), -1)
            }
            // The status event is reported before the state is emitted.
            handleStatus(batteryState.status)
            emit(batteryState)
        } else if (intent.action == StringPool.dischargingAction()) {
            batteryState.apply {
                status = BatteryManager.BATTERY_STATUS_NOT_CHARGING
                type = intent.getIntExtra(StringPool.typeExtra(), -1)
            }
            handleStatus(batteryState.status)
            emit(batteryState)
        }
    }

    // Reports the status change; when the filter is on, only the side matching unplugMode is reported.
    fun handleStatus(status: Int) {
        // Only the charging and not-charging statuses are handled; any other value reports
        // nothing. onReceive only ever passes these two.
        when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> {
                // With the filter on, charging is reported only when unplugMode is off. With the
                // filter off, it is always reported.
                if (LockSettings.getInstance().filterEnabled.get()) {
                    if (!LockSettings.getInstance().unplugMode.get()) {
                        val bytes = byteArrayOf()
                        var index = bytes.size - 1
                        // The loop runs from the last byte down to index 1, XOR-ing each byte with
                        // its still-unchanged predecessor. Byte 0 is then XOR-ed with a constant,
                        // so [a, b, c] becomes [a^K, a^b, b^c]. Going backward matters, because
                        // each step must see the original previous byte.
                        while (index >= 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            index--
                        }
                        if (bytes.isNotEmpty()) bytes[0] = (212.toByte().toInt() xor bytes[0].toInt()).toByte()
                        EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
                    }
                } else {
                    val bytes = byteArrayOf()
                    var index = bytes.size - 1
                    while (index >= 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        index--
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (212.toByte().toInt() xor bytes[0].toInt()).toByte()
                    EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
                }
            }
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> {
                if (LockSettings.getInstance().filterEnabled.get()) {
                    // With the filter on, discharging is reported only when unplugMode is on,
                    // which mirrors the charging side.
                    if (LockSettings.getInstance().unplugMode.get()) {
                        val bytes = byteArrayOf()
                        var index = bytes.size - 1
                        while (index >= 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            index--
                        }
                        // This is the same byte transform as the charging branch, but with a
                        // different constant for byte 0.
                        if (bytes.isNotEmpty()) bytes[0] = (30 xor bytes[0].toInt()).toByte()
                        EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
                    }
                } else {
                    val bytes = byteArrayOf()
                    var index = bytes.size - 1
                    while (index >= 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        index--
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (30 xor bytes[0].toInt()).toByte()
                    EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
                }
            }
        }
    }

}
