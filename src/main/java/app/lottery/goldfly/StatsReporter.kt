/*
 * Keeps a process-wide game model and traffic source and turns them into analytics events sent
 * through EventDispatcher.onEventDropped. Pages store the model through report, onPageResume or
 * setModel. reportModelEvent later reads both fields and picks which event names to send.
 * runWithSource logs the current source and hands it to a caller's action. Both fields are static
 * JVM fields, so Java callers can write them directly.
 */
package app.lottery.goldfly

import app.analytics.throttle.EventDispatcher
import app.core.log.Logs
import app.util.codec.StringDecoder
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source
import app.util.codec.StringDecoder as TextDecoder

object StatsReporter {
    @JvmField
    var source: Source = Source.SUSPENSE
    @JvmField
    var model: Model = Model.LOTTERY

    /**
     * The branches use enum ordinals, so reordering Model or Source changes which events fire.
     * Model ordinals 1 and 2 each send one model event and then at most one source event. Ordinal
     * 3 sends an event only for source ordinal 9, and any other model sends nothing.
     */
    fun reportModelEvent() {
        when (model.ordinal) {
            1 -> {
                EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 1))
                when (source.ordinal) {
                    1 -> EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 248))
                    6 -> EventDispatcher.onEventDropped(TextDecoder.decode(byteArrayOf(), 222))
                    7 -> EventDispatcher.onEventDropped(TextDecoder.decode(byteArrayOf(), 199))
                    8 -> EventDispatcher.onEventDropped(TextDecoder.decode(byteArrayOf(), 159))
                    9 -> {
                        // event name is stored XOR-chained and decoded in place
                        val bs = byteArrayOf()
                        // The loop walks from the end, so each byte is XORed with its predecessor
                        // while that predecessor is still in stored form; byte 0 is then XORed
                        // with a fixed key. Stored [s0, s1, s2] becomes [s0^k, s0^s1, s1^s2].
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 94).toByte()
                        EventDispatcher.onEventDropped(String(bs, Charsets.UTF_8))
                    }
                    else -> {}
                }
            }
            2 -> {
                EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 191))
                when (source.ordinal) {
                    1 -> EventDispatcher.onEventDropped(TextDecoder.decode(byteArrayOf(), 180))
                    6 -> EventDispatcher.onEventDropped(TextDecoder.decode(byteArrayOf(), 101))
                    8 -> EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 154))
                    9 -> {
                        // event name is stored XOR-chained and decoded in place
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 177).toByte()
                        EventDispatcher.onEventDropped(String(bs, Charsets.UTF_8))
                    }
                    else -> {}
                }
            }
            3 -> {
                if (source.ordinal == 9) {
                    // event name is stored XOR-chained and decoded in place
                    val bs = byteArrayOf()
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 194).toByte()
                    EventDispatcher.onEventDropped(String(bs, Charsets.UTF_8))
                }
            }
            else -> {}
        }
    }
    
    /** The game page now in front (the pages call it on resume). */
    fun report(newModel: Model) = setModel(newModel)

    fun onPageResume(newModel: Model) = setModel(newModel)

    /**
     * This stores the model and sends nothing; its events go out on the next reportModelEvent
     * call.
     */
    fun setModel(newModel: Model) {
        model = newModel
    }
    
    fun runWithSource(action: (Source) -> Unit) {
        // The source's desp is logged first, and the action then runs at once on the caller's
        // thread with the value read at call time.
        val tag = Logs.getLogger(StatsReporter::class.java.simpleName)
        tag.info(StringDecoder.decode(byteArrayOf(), 187) + source.desp)
        action(source)
    }
}
