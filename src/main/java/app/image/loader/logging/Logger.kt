/*
 * Holds one optional LogSink and also acts as a sink itself, dropping lines while disabled and
 * otherwise passing them unchanged to the held sink.
 */
package app.image.loader.logging

import app.api.ValueHolder
import app.util.codec.StringDecoder as Base64KeyDecoder

class Logger : ValueHolder<LogSink>(), LogSink {
    var enabled: Boolean = true

    // Forwards to the registered sink while logging is enabled.
    override fun write(level: Int, tag: String, line: String, attach: Throwable?) {
        if (!enabled) return
        value?.write(level, tag, line, attach)
    }

    companion object {
        /**
         * Created on first access, and LogRecord writes through it.
         */
        val instance: Logger by lazy { Logger() }

        init {
            Base64KeyDecoder.decrypt2(
                byteArrayOf(), 0xb2
            )
        }
    }
}
