/*
 * Logs every AdEntry it receives as an error, with a decoded tag and a message built from two
 * decoded fragments followed by the entry's string form.
 */
package app.nav.route

import app.screen.model.ValueConsumer
import app.ads.cache.holder.AdEntry
import app.crash.report.LogHelper
import app.util.codec.StringDecoder as StringDecryptor

object LogConsumer : ValueConsumer<AdEntry<*>> {
    override fun accept(entry: AdEntry<*>) {
        val tag = StringDecryptor.decrypt(byteArrayOf(), 113)
        // Decodes an inline obfuscated string.
        val bytes = byteArrayOf()
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 225).toByte()
        // The message order is the inline-decoded text, then the second decoded fragment, then the
        // entry itself.
        val message = StringBuilder().append(String(bytes, Charsets.UTF_8))
            .append(StringDecryptor.decrypt(byteArrayOf(), 70)).append(entry)
        LogHelper.logError(tag, message.toString())
    }
}
