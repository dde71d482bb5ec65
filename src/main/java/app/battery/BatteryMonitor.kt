/*
 * Tracks whether the device is charging and its charge level, and publishes each change to
 * lifecycle-aware observers through a GoldLiveData. Two broadcast receivers feed one shared,
 * mutable BatteryState through pushCharge. The charge-start and charge-stop receiver publishes
 * each status change. The charge-changed receiver updates the status without publishing, then sets
 * the level and publishes once. The starting status comes from BatteryManager in init. Receivers
 * exist only after register() runs, so until then observers see only that starting state.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import app.di.AppGraph
import app.core.log.Logs
import app.router.Registrable
import app.router.callback.CallbackRegistry
import app.livedata.GoldLiveData
import app.util.codec.StringDecoder as KeyDecoder
import util.functions.ThrowingConsumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.util.codec.StringDecoder

object BatteryMonitor : Registrable {
    /**
     * The system service is looked up by a name built from a byte array; if the result is null or
     * not a BatteryManager, the cast throws. init reads this on API 23 and above, so the lookup
     * happens when the object is first touched.
     */
    val batteryManagerProvider by lazy {
        val context: Context = AppGraph.baseAppComponent.application
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (240 xor bs[0].toInt()).toByte()
        context.getSystemService(String(bs, Charsets.UTF_8)) as BatteryManager
    }
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, so later launches
     * still run.
     */
    private val dispatcherContext = Dispatchers.Default + SupervisorJob()
    private val batteryScope = CoroutineScope(dispatcherContext)

    private val chargeDataStream = GoldLiveData<BatteryState>()
    /**
     * register() registers these listeners in list order: first the charge-changed one, then the
     * charge-start and charge-stop one.
     */
    private val listeners = listOf<Registrable>(
        ChargeStateListener(),
        PowerStateListener()
    )

    /**
     * status is 1 for charging and 0 otherwise, as set by the receivers; level is the level extra
     * from the charge-changed broadcast, or 0 if it is missing.
     */
    class BatteryState {
        var status = 1
        var level = 0

        /** Tells [observer] each charge state of the monitor ([sBatterySubject]) while [owner] is active. */
        fun observe(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<in BatteryState>) =
            sBatterySubject.observe(owner, observer)
    }

    /**
     * One instance is shared and changed in place by both receivers; pushCharge(BatteryState)
     * replaces the reference.
     */
    private var latestCharge: BatteryState = BatteryState()

    /** The latest charge state; [sBatterySubject] tells its changes. */
    val batteryState: BatteryState get() = latestCharge
    val sBatterySubject: GoldLiveData<BatteryState> get() = chargeDataStream

    /**
     * latestCharge updates at once on the caller's thread. Main.immediate runs setValue inline
     * when already on the main thread and posts it otherwise, so LiveData observers always get it
     * on main.
     */
    private fun pushCharge(charge: BatteryState) {
        latestCharge = charge
        batteryScope.launch(Dispatchers.Main.immediate) {
            chargeDataStream.setValue(charge)
        }
    }

    /**
     * BatteryManager.isCharging exists only from API 23, so older devices start as not charging
     * (0) until a broadcast arrives.
     */
    init {
        latestCharge.status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (batteryManagerProvider.isCharging) 1 else 0
        } else {
            0
        }
    }

    fun logger(): Logs.Logger {
        // the string bytes are XOR-chained and decoded in place
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (221 xor bs[0].toInt()).toByte()
        return Logs.getLogger(String(bs, Charsets.UTF_8))
    }

    /**
     * Logs one line, then registers each listener's receiver; each failure is logged inside that
     * listener, so one failure does not stop the other.
     */
    override fun register() {
        val log = logger()
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (253 xor bs[0].toInt()).toByte()
        log.log(String(bs, Charsets.UTF_8))
        listeners.forEach { it.register() }
    }

    /**
     * charge here receives the status value, 1 or 0, not the level.
     */
    interface ChargeCallback {
        fun onChargeChanged(charge: Int)
    }

    private val chargeCallbacks =
        CallbackRegistry<ChargeCallback>()

    /**
     * Holds the last status passed to pushCharge(Int, Boolean) and hands it to each callback; a
     * null callback is skipped. It is exposed as interval.
     */
    private val chargeObserver = object : ThrowingConsumer<ChargeCallback> {
        var charge: Int = 0
        override fun accept(callback: ChargeCallback?) {
            callback?.onChargeChanged(charge)
        }
    }

    val callbacks get() = chargeCallbacks
    val interval: ThrowingConsumer<ChargeCallback> get() = chargeObserver

    /**
     * The status is always written into the shared state, but it is published and BatteryCoroutine
     * is launched only when eventState is true. Example: a charge-start broadcast calls
     * pushCharge(1, true), which sets status 1, publishes, sets charge to 1 and launches. The
     * charge-changed path passes false because it publishes itself after setting the level.
     */
    private fun pushCharge(pushEvent: Int, eventState: Boolean) {
        val state = latestCharge
        state.status = pushEvent
        if (eventState)
            pushCharge(state)
        chargeObserver.charge = pushEvent
        if (eventState)
            batteryScope.launch {
                BatteryCoroutine()
            }
    }

    class PowerStateListener : Registrable {
        private val receiverProvider by lazy {
            PowerReceiver()
        }
        private fun getContext(): Context = AppGraph.baseAppComponent.application
        /**
         * Returns early when the context, intent or action is null. Any action other than the two
         * charge actions is ignored.
         */
        class PowerReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null || intent.action == null)
                    return
                if (intent.action == StringDecoder.chargingStartedAction()) {
                    val log = logger()
                    val bs = byteArrayOf()
                    StringDecoder.decode(bs, 248)
                    log.log(String(bs, Charsets.UTF_8))
                    pushCharge(1, true)
                } else {
                    if (intent.action == StringDecoder.chargingStoppedAction()) {
                        val log = logger()
                        val bs = byteArrayOf()
                        StringDecoder.decode(bs, 57)
                        log.log(String(bs, Charsets.UTF_8))
                        pushCharge(0, true)
                    }
                }
            }
        }

        /**
         * A registration failure is logged, not thrown, so the monitor keeps running without start
         * and stop updates.
         */
        override fun register() {
            val intentFilter = IntentFilter()
            intentFilter.addAction(StringDecoder.chargingStartedAction())
            intentFilter.addAction(StringDecoder.chargingStoppedAction())
            try {
                getContext().registerReceiver(receiverProvider, intentFilter)
            } catch (e: Exception) {
                val log = logger()
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (220 xor bs[0].toInt()).toByte()
                log.logError(e, String(bs, Charsets.UTF_8))
            }
        }
    }

    class ChargeStateListener : Registrable {
        private val receiverProvider by lazy {
            ChargeReceiver()
        }
        private fun getContext(): Context = AppGraph.baseAppComponent.application

        /**
         * The status extra defaults to -1, which counts as not charging. Example: a status of
         * BATTERY_STATUS_FULL with a level of 80 gives isCharging true and status 1. The level is
         * then set to 80 and one state is published.
         */
        class ChargeReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null || intent.action == null)
                    return
                if (intent.action == StringDecoder.chargeChangedAction()) {
                    val charge = intent.getIntExtra(StringDecoder.levelExtra(), 0)
                    val statusKey = byteArrayOf()
                    StringDecoder.decode(statusKey, 218)
                    val status = intent.getIntExtra(String(statusKey, Charsets.UTF_8), -1)
                    val isCharging =
                        status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                    pushCharge(if (isCharging) 1 else 0, false)
                    val log = logger()
                    val bs = byteArrayOf()
                    StringDecoder.decode(bs, 152)
                    log.log(String(bs, Charsets.UTF_8) + " " + charge + KeyDecoder.decode(byteArrayOf(), 53) + isCharging)
                    latestCharge.level = charge
                    pushCharge(latestCharge)
                }
            }
        }

        /**
         * Listens for a single action whose name is built from bytes. As in the other listener, a
         * registration failure is only logged.
         */
        override fun register() {
            val intentFilter = IntentFilter()
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (69 xor bs[0].toInt()).toByte()
            intentFilter.addAction(String(bs, Charsets.UTF_8))
            try {
                getContext().registerReceiver(receiverProvider, intentFilter)
            } catch (e: Exception) {
                val log = logger()
                val errorBytes = byteArrayOf()
                for (i in errorBytes.size - 1 downTo 1) {
                    errorBytes[i] = (errorBytes[i].toInt() xor errorBytes[i - 1].toInt()).toByte()
                }
                if (errorBytes.isNotEmpty()) errorBytes[0] = (87 xor errorBytes[0].toInt()).toByte()
                log.logError(e, String(errorBytes, Charsets.UTF_8))
            }
        }
    }
}
