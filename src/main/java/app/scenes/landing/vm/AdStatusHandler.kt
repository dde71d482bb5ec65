/*
 * Listens for ad status changes: it logs each status, then acts on the status's enum ordinal. For
 * ordinals 3, 4 and 6 it sends an analytics event that carries the current scene key. For ordinals
 * 6 and 7 it reports true to the supplied callback. The scene key is read from the view model's
 * landing manager each time a status arrives.
 */
package app.scenes.landing.vm

import app.analytics.throttle.EventDispatcher
import app.screen.model.ValueConsumer
import app.core.log.Logs
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as EventCalls
import app.util.codec.StringDecoder as TextDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler<T>(
    private val modelProvider: ScenesViewModel,
    private val tag: String,
    private val callback: ValueConsumer<Boolean>
) : ValueConsumer<AdStatus> {
    /**
     * A null status gives a null ordinal, which falls through to the empty else, so only the log
     * entry is written.
     */
    override fun accept(status: AdStatus?) {
        StringDecoder.decode(byteArrayOf(), 69)
        val logTag = StringDecoder.decode(byteArrayOf(), 131)
        val bs = byteArrayOf()
        var i1 = bs.size - 1
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        if (bs.isNotEmpty()) bs[0] = (63 xor bs[0].toInt()).toByte()
        Logs.logError(
            logTag,
            "${String(bs, Charsets.UTF_8)}${StringDecoder.decode(byteArrayOf(), 87)}$tag${TextDecoder.decode(byteArrayOf(), 49)}$status"
        )
        // 按状态的枚举序号处理
        when (status?.ordinal) {
            3 -> {
                val config2 = ScenesViewModel.landingManagerOf(modelProvider).getSceneState()
                val sceneKey2 = config2.key
                val eventInterruptResult2 = EventCalls.createParamMap(byteArrayOf(), 36, sceneKey2)
                eventInterruptResult2[TextDecoder.decode(byteArrayOf(), 183)] = sceneKey2
                EventCalls.postEvent(byteArrayOf(), 3, EventDispatcher, eventInterruptResult2)
            }
            4 -> {
                val config3 = ScenesViewModel.landingManagerOf(modelProvider).getSceneState()
                val sceneKey3 = config3.key
                val eventInterruptResult3 = EventCalls.createParamMap(byteArrayOf(), 0, sceneKey3)
                eventInterruptResult3[TextDecoder.decode(byteArrayOf(), 132)] = sceneKey3
                EventCalls.postEvent(byteArrayOf(), 200, EventDispatcher, eventInterruptResult3)
            }
            6 -> {
                val config = ScenesViewModel.landingManagerOf(modelProvider).getSceneState()
                val sceneKey = config.key
                // Unlike ordinals 3 and 4, this branch builds its map and sends the event through
                // different helpers, then notifies the callback.
                val eventInterruptResult = EventCalls.createEventMap(byteArrayOf(), 93, sceneKey)
                eventInterruptResult[TextDecoder.decode(byteArrayOf(), 10)] = sceneKey
                EventCalls.sendEvent(byteArrayOf(), 193, EventDispatcher, eventInterruptResult)
                // The callback runs only after the event has been sent.
                callback.accept(true)
            }
            7 -> {
                // Ordinal 7 notifies the callback without sending any event.
                callback.accept(true)
            }
            else -> {}
        }
    }
}
