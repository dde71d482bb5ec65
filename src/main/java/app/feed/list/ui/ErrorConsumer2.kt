/*
 * Rx error consumer that logs a title line through the Logs tracker, then reports the throwable
 * with a message. Both strings are rebuilt on every call by the same backward XOR pass used in
 * ApiHolder.
 */
package app.feed.list.ui

import app.core.log.Logs
import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer2 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        with(Logs) {
            val titleBytes = byteArrayOf()
            for (index in titleBytes.size - 1 downTo 1) {
                titleBytes[index] = (titleBytes[index].toInt() xor titleBytes[index - 1].toInt()).toByte()
            }
            // The title uses 244 as its seed and the report message 226.
            if (titleBytes.isNotEmpty()) titleBytes[0] = (244.toByte().toInt() xor titleBytes[0].toInt()).toByte()
            tracker().log(String(titleBytes, Charsets.UTF_8))
            val messageBytes = byteArrayOf()
            for (index in messageBytes.size - 1 downTo 1) {
                messageBytes[index] = (messageBytes[index].toInt() xor messageBytes[index - 1].toInt()).toByte()
            }
            if (messageBytes.isNotEmpty()) messageBytes[0] = (226.toByte().toInt() xor messageBytes[0].toInt()).toByte()
            tracker().reportError(throwable, String(messageBytes, Charsets.UTF_8))
        }
    }
}
