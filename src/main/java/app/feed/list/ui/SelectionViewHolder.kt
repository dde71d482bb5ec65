/*
 * Turns list-page presenter hooks into analytics reports and lock-screen news states. Several
 * hooks just forward to others: onRefreshed runs showContent and onLoadError runs showLoading.
 * Most methods decode fixed event names and send them to EventDispatcher, choosing between two
 * names by DailyGate's first-open-today check. showLoading sets the ERROR state and showContent
 * sets SUCCESS. The class holds no fields; its only lasting state is the timestamp that
 * showContent keeps in KvStore.
 */
package app.feed.list.ui

import app.analytics.throttle.EventDispatcher
import app.core.log.Logs
import app.console.state.DailyGate
import kotlinx.coroutines.GlobalScope
import app.cache.KvStore
import app.feed.list.ui.any2Map as toMap
import app.lock.news.screen.NewsStateStore
import app.util.codec.StringDecoder
import com.tz.gg.zz.lock.empty.NewsState
import kotlinx.coroutines.launch

internal class SelectionViewHolder : NetworkCheckBinding.Presenter {
    // The list page's hooks, each on the report that records what it means
    override fun start(tag: String) = showMessage(tag)

    /**
     * Ignores the tag and sends hideLoading's reports.
     */
    override fun stop(tag: String) = hideLoading()

    /**
     * Passes null data, so onSuccess broadcasts with a map made from null.
     */
    override fun onFeedClick() = onSuccess(null)

    /**
     * A finished refresh counts as content shown, including the change to the SUCCESS state.
     */
    override fun onRefreshed() = showContent()

    /**
     * A load error goes to showLoading, which sets the ERROR state rather than a loading state.
     */
    override fun onLoadError() = showLoading()

    override fun onLoadStart() {
    }

    override fun refresh() {
    }

    /**
     * The message is ignored. One fixed event is reported first, then a second event chosen by
     * whether this is the first open today.
     */
    override fun showMessage(message: String) {
        val eventDispatcher = EventDispatcher
        eventDispatcher.onEventDropped(StringDecoder.decodeXorString17())
        if (DailyGate.isFirstOpenToday()) {
            val bytes1 = byteArrayOf()
            StringDecoder.xorDecode(bytes1, 66)
            val _str = String(bytes1, Charsets.UTF_8)
            eventDispatcher.onEventDropped(_str)
        } else {
            val bytes1 = byteArrayOf()
            StringDecoder.xorDecode(bytes1, 197)
            val _str = String(bytes1, Charsets.UTF_8)
            EventDispatcher.onEventDropped(_str)
        }
    }

    /**
     * Reports one fixed event, then one of two events chosen by the same first-open-today check as
     * showMessage.
     */
    override fun hideLoading() {
        val eventDispatcher = EventDispatcher

        val bytes1 = byteArrayOf()
        StringDecoder.xorDecode(bytes1, 245)
        eventDispatcher.onEventDropped(String(bytes1, Charsets.UTF_8))

        if (DailyGate.isFirstOpenToday()) {
            val bytes2 = byteArrayOf()
            StringDecoder.xorDecode(bytes2, 75)
            eventDispatcher.onEventDropped(String(bytes2, Charsets.UTF_8))
        } else {
            val bytes2 = byteArrayOf()
            StringDecoder.xorDecode(bytes2, 166)
            eventDispatcher.onEventDropped(String(bytes2, Charsets.UTF_8))
        }
    }

    /**
     * Broadcasts a decoded event name together with the data converted to a map, where the first
     * byte's decoding uses 51.
     */
    override fun onSuccess(data: Any?) {
        // XOR-chained bytes, decoded back to front
        val bytes2 = byteArrayOf()
        // The loop runs from the end so that each byte is combined with its predecessor while that
        // byte is still encoded. For example, bytes 0x10, 0x30 with 51 give 0x30 xor 0x10 = 0x20,
        // then 0x10 xor 0x33 = 0x23.
        for (i in bytes2.size - 1 downTo 1) {
            bytes2[i] = (bytes2[i].toInt() xor bytes2[i - 1].toInt()).toByte()
        }
        if (bytes2.isNotEmpty()) bytes2[0] = (bytes2[0].toInt() xor 51).toByte()
        EventDispatcher.broadcast(String(bytes2, Charsets.UTF_8), toMap(data))
    }

    override fun showLoading() {
        NewsStateStore.setState(NewsState.ERROR)
    }

    /**
     * Works like onSuccess, but the first byte's decoding uses 62.
     */
    override fun onError(data: Any?) {
        val bytes2 = byteArrayOf()
        for (i in bytes2.size - 1 downTo 1) {
            bytes2[i] = (bytes2[i].toInt() xor bytes2[i - 1].toInt()).toByte()
        }
        if (bytes2.isNotEmpty()) bytes2[0] = (bytes2[0].toInt() xor 62).toByte()
        EventDispatcher.broadcast(String(bytes2, Charsets.UTF_8), toMap(data))
    }

    /**
     * The message is ignored. Both the tracker string and the reported event are decoded with 232
     * on their first byte.
     */
    override fun showError(message: String) {
        val settings = Logs.tracker()
        val bytes1 = byteArrayOf()
        for (i in bytes1.size - 1 downTo 1) {
            bytes1[i] = (bytes1[i].toInt() xor bytes1[i - 1].toInt()).toByte()
        }
        if (bytes1.isNotEmpty()) bytes1[0] = (bytes1[0].toInt() xor 232).toByte()
        settings.putString(String(bytes1, Charsets.UTF_8))
        val bytes2 = byteArrayOf()
        for (i in bytes2.size - 1 downTo 1) {
            bytes2[i] = (bytes2[i].toInt() xor bytes2[i - 1].toInt()).toByte()
        }
        if (bytes2.isNotEmpty()) bytes2[0] = (bytes2[0].toInt() xor 232).toByte()
        EventDispatcher.onEventDropped(String(bytes2, Charsets.UTF_8))
    }

    /**
     * Works like showError, but decodes with 141.
     */
    override fun showEmpty() {
        val settings = Logs.tracker()
        val bytes1 = byteArrayOf()
        for (i in bytes1.size - 1 downTo 1) {
            bytes1[i] = (bytes1[i].toInt() xor bytes1[i - 1].toInt()).toByte()
        }
        if (bytes1.isNotEmpty()) bytes1[0] = (bytes1[0].toInt() xor 141).toByte()
        settings.putString(String(bytes1, Charsets.UTF_8))
        val bytes2 = byteArrayOf()
        for (i in bytes2.size - 1 downTo 1) {
            bytes2[i] = (bytes2[i].toInt() xor bytes2[i - 1].toInt()).toByte()
        }
        if (bytes2.isNotEmpty()) bytes2[0] = (bytes2[0].toInt() xor 141).toByte()
        EventDispatcher.onEventDropped(String(bytes2, Charsets.UTF_8))
    }

    /**
     * Reports an event and starts a background check for rapid repeat calls. It then sends a
     * report chosen by the daily gate and sets SUCCESS. Because the coroutine runs concurrently,
     * SUCCESS may be set before the timestamp is stored.
     */
    override fun showContent() {
        val eventDispatcher = EventDispatcher
        val bytes1 = byteArrayOf()
        StringDecoder.xorDecode(bytes1, 166)
        eventDispatcher.onEventDropped(String(bytes1, Charsets.UTF_8))
        GlobalScope.launch {
            val keyBytes = byteArrayOf()
            for (i in keyBytes.size - 1 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            if (keyBytes.isNotEmpty()) keyBytes[0] = (93 xor keyBytes[0].toInt()).toByte()
            val timeKey = String(keyBytes, Charsets.UTF_8)
            val time = System.currentTimeMillis()
            val cache = KvStore.instance.kv
            // The stored time is read, defaulting to 0, and then overwritten before the
            // comparison, so every call updates it. For example, a previous call at 10000 and a
            // new one at 12500 differ by 2500 and trigger the report. abs also catches a clock
            // that moved backwards.
            val lastCall = cache.getLong(timeKey, 0L)
            cache.putLong(timeKey, time)
            // report when the previous call happened less than three seconds ago
            if (kotlin.math.abs(time - lastCall) < 3000L) {
                val bytes2 = byteArrayOf()
                for (i in bytes2.size - 1 downTo 1) {
                    bytes2[i] = (bytes2[i].toInt() xor bytes2[i - 1].toInt()).toByte()
                }
                if (bytes2.isNotEmpty()) bytes2[0] = (bytes2[0].toInt() xor 70).toByte()
                EventDispatcher.onEventDropped(String(bytes2, Charsets.UTF_8))
            }
        }
        if (DailyGate.isFirstOpenToday()) {
            val bytes2 = byteArrayOf()
            StringDecoder.xorDecode(bytes2, 195)
            val _str = String(bytes2, Charsets.UTF_8)
            eventDispatcher.onEventDropped(_str)
        } else {
            val bytes2 = byteArrayOf()
            StringDecoder.xorDecode(bytes2, 54)
            val _str = String(bytes2, Charsets.UTF_8)
            eventDispatcher.onEventDropped(_str)
        }
        // SUCCESS is set whatever the background timing check finds.
        NewsStateStore.setState(NewsState.SUCCESS)
    }
}
