/*
 * Keeps one lazily created money gauge whose value runs up to a maximum, and builds its settings
 * on first use. ensureState creates a ConfigLoader with fixed defaults and loads its actions into
 * it; most public members call ensureState first. collect works out an award from the current
 * table's level and rate and caps it to the room left below state.valueC. addProgress writes the
 * new total into both the live data and state.currentValue, then reports a JSON record. Several
 * getters and formatters are aliases over value and formatValue.
 */
package app.award.model

import app.livedata.GoldLiveData
import app.util.codec.StringDecoder
import app.base.lib.common.net.api.ApiClient
import app.ui.animation.ScaleFormatter
import com.mc.cpyr.lib_common.game.bank.Decimal
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.LazyThreadSafetyMode
import kotlin.random.Random

class GaugeController private constructor() {

    /**
     * Runs ensureState before building the live data, so state is set by the time anything reads
     * the gauge through it.
     */
    internal val valueHolder: Lazy<GoldLiveData<Float>> = lazy {
        ensureState()
        GoldLiveData()
    }
    lateinit var state: ConfigLoader

    companion object InstanceHolder {
        /**
         * SYNCHRONIZED means concurrent first reads share one controller; currentInstance,
         * instance and getInstance all return this same value.
         */
        private val holder: Lazy<GaugeController> = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) { GaugeController() }
        val currentInstance: GaugeController
            get() = holder.value

        @get:JvmName("instance")
        val instance: GaugeController
            get() = holder.value

        @JvmStatic
        fun getInstance(): GaugeController = holder.value
    }

    /**
     * Only computes an amount and never changes the stored value. The award entry index comes from
     * the table's level for currentValue, clamped to the last entry. A random value from that
     * entry is multiplied by the rate when withLevel is set, then divided by state.scale.
     */
    fun collect(withLevel: Boolean = false): Float {
        ensureState()
        val state = state
        val table = state.chooseTable()
        var collected = 0f
        if (table != null) {
            val selected = state.chooseTable()
            val multiplier = selected?.getRate(state.currentValue) ?: 1
            val award = if (table.awards.isNotEmpty()) {
                val limit = table.awards.size - 1
                val index = table.getLevel(state.currentValue).coerceAtMost(limit)
                val amount = if (withLevel) {
                    (table.awards[index].random(Random) * multiplier).toFloat()
                } else {
                    table.awards[index].random(Random).toFloat()
                }
                amount / state.scale
            } else {
                // With no award entries the amount falls back to 1 / scale, and a warning is
                // logged.
                state.getLogger().warn(
                    ConfigLoader::class.java.simpleName + StringDecoder.decode(byteArrayOf(), 206)
                )
                1f / state.scale
            }
            // Never hand out more than what is left up to the maximum.
            val remaining = state.valueC - state.currentValue
            // Example with valueC 90 and currentValue 89.5, so remaining is 0.5: an award of 0.3
            // gives 0.3, and an award of 0.8 gives 0.5. Once the value reaches 90, the result is
            // 0.
            collected = when {
                (remaining - award) > 0 -> award
                remaining > 0 -> remaining
                else -> 0f
            }
            state.getLogger().debug(StringDecoder.decode(byteArrayOf(), 16) + collected)
        }
        return collected
    }

    val value: Float
        get() {
            ensureState()
            return valueHolder.value.rawValue ?: 0f
        }

    val level: Int
        get() {
            ensureState()
            val table = state.chooseTable()
            return table?.getRate(state.currentValue) ?: 1
        }

    /**
     * Does nothing while the live data holds no value. The new total is capped at state.valueC.
     */
    fun addProgress(progress: Float) {
        val latest = valueHolder.value.rawValue
        if (latest != null) {
            val incoming = (latest + progress).coerceAtMost(state.valueC).coerceAtMost(state.valueC)
            valueHolder.value.rawValue = incoming
            val state = state
            state.currentValue = incoming
            val label = ScaleFormatter.formatScale(incoming, state.precision.getUnit())
            val payload = state.gson.toJson(
                AwardRecord(
                    title = state.valueB.toString(),
                    subtitle = state.valueC.toString(),
                    description = label,
                    rank = state.precision.getUnit()
                )
            )
            // The subscription is kept only when subscriptions is non-null. Results and errors are
            // handled on the Android main thread.
            state.subscriptions?.add(
                ApiClient.currentInstance.apiService()
                    .report(StringDecoder.decode(byteArrayOf(), 69), payload)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ResultLogger<Any>(state, payload),
                        ErrorConsumer(state)
                    )
            )
        }
    }

    fun formatValue(value: Float): String {
        ensureState()
        return ScaleFormatter.formatScale(
            value = value,
            unit = state.precision.getUnit()
        )
    }

    /** The money as the dialogs and the cash gauge show it: [formatValue]. */
    fun formatMoney(value: Float): String = formatValue(value)

    fun format(value: Float): String = formatValue(value)

    /** Loads the gauge's state if it has none yet (the award dialog's name). */
    fun refresh() = ensureState()

    /** The money collected so far: [value]. */
    fun getCurrentProgress(): Float = value

    fun currentGold(): Float = value

    fun getGold(): Float = value

    /** The gold as it changes, for the pages that animate it. */
    fun goldLiveData(): GoldLiveData<Float> = valueHolder.value

    /** [goldLiveData] under the crossword page's name. */
    fun getUserLiveData(): GoldLiveData<Float> = goldLiveData()

    /**
     * Only the first call builds state, and later calls return at once. The precision is set
     * before applyPrecision reads it.
     */
    fun ensureState() {
        if (!::state.isInitialized) {
            state = ConfigLoader().apply {
                defaultRate = 8.88f
                precision = Decimal.THREE_DECIMAL
                with(ConfigLoader) { applyPrecision(precision) }
                valueB = 100f
                valueC = 90f
                defaultTable = RandomRangeTable()
                load(NoOpFloatAction)
            }

            // Loaded after the apply block, so the action gets this controller while state is
            // already assigned.
            state.load(SliderChangeAction(this))
        }
    }
}
