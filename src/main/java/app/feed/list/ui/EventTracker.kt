/*
 * Turns page-state callbacks into analytics. onSuccess and onError broadcast a named event, with
 * the result or error converted to a map by any2Map. showError and showEmpty write a log line and
 * then report a dropped event to EventDispatcher. The content, loading and message callbacks do
 * nothing. Each event name and log text is decoded in place from a byte array just before it is
 * used.
 */
package app.feed.list.ui

import app.analytics.throttle.EventDispatcher
import app.core.log.Logs
import app.feed.list.ui.Callbacks.ExtendedListener as PageStateListener
import app.feed.list.ui.any2Map as toMap

/**
 * Logs page state changes and forwards them to the event dispatcher.
 * Each event name is an embedded string decoded in place.
 */
class EventTracker(sourceId: String) : PageStateListener {
    /**
     * The result is passed straight to toMap, so whatever map it builds becomes the broadcast
     * payload.
     */
    override fun onSuccess(result: Any?) {
        val bytes = byteArrayOf()
        // Back-to-front order XORs each byte with its still-encoded predecessor; byte 0 uses the
        // constant 159.
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 159).toByte()
        EventDispatcher.broadcast(String(bytes, Charsets.UTF_8), toMap(result))
    }

    /**
     * No reaction here: only success, error and empty states produce output from this listener.
     */
    override fun showContent() {
    }

    /**
     * The log line is written before the dropped-event report; both strings use the constant 240,
     * and each is decoded from its own array.
     */
    override fun showError(message: String) {
        val cfg = Logs.config()
        val bytes = byteArrayOf()
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 240).toByte()
        cfg.log(String(bytes, Charsets.UTF_8))
        val eventBytes = byteArrayOf()
        for (index in eventBytes.size - 1 downTo 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
        }
        if (eventBytes.isNotEmpty()) eventBytes[0] = (eventBytes[0].toInt() xor 240).toByte()
        EventDispatcher.onEventDropped(String(eventBytes, Charsets.UTF_8))
    }

    /**
     * This mirrors onSuccess, but uses the constant 22 and maps the error object instead of a
     * result.
     */
    override fun onError(error: Any?) {
        val bytes = byteArrayOf()
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 22).toByte()
        EventDispatcher.broadcast(String(bytes, Charsets.UTF_8), toMap(error))
    }

    override fun hideLoading() {
    }

    /**
     * This follows the same log-then-drop order as showError, with the constant 45 for both
     * strings.
     */
    override fun showEmpty() {
        val cfg = Logs.config()
        val bytes = byteArrayOf()
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 45).toByte()
        cfg.log(String(bytes, Charsets.UTF_8))
        val eventBytes = byteArrayOf()
        for (index in eventBytes.size - 1 downTo 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
        }
        if (eventBytes.isNotEmpty()) eventBytes[0] = (eventBytes[0].toInt() xor 45).toByte()
        EventDispatcher.onEventDropped(String(eventBytes, Charsets.UTF_8))
    }

    override fun showMessage(message: String) {
    }

    override fun showLoading() {
    }
}
