/*
 * Provides logging helpers for four levels. Each helper joins two message parts with a comma and
 * passes the line, with the overridable tag, to the shared Logger singleton, which hands it on to
 * its registered sink.
 */
package app.image.loader.logging

import android.util.Log
import app.util.text.SpanUtils
import app.util.codec.StringDecoder

open class LogRecord {
    /**
     * Subclasses override this to set the tag that every helper below reads at call time.
     */
    open val tag: String = StringDecoder.decode(byteArrayOf(), 78)

    fun logDebug(
        a: String,
        b: String,
        c: Throwable? = null
    ) {
        Logger.instance.write(Log.DEBUG, tag, SpanUtils.concat(a, ',', b), null)
    }

    fun logWarning(
        a: String,
        b: String,
        c: Throwable? = null
    ) {
        val tg = tag
        val msg = SpanUtils.concat(a, ',', b)
        Logger.instance.write(Log.WARN, tg, msg, null)
    }

    fun logError(
        a: String,
        b: String,
        c: Throwable? = null
    ) {
        Logger.instance.write(Log.ERROR, tag, SpanUtils.concat(a, ',', b), null)
    }

    fun logInfo(
        a: String,
        b: String,
        c: Throwable? = null
    ) {
        Logger.instance.write(Log.INFO, tag, SpanUtils.concat(a, ',', b), null)
    }

    companion object {
        /** Logs at error level through [record]: the call form most callers use. */
        @JvmStatic
        fun logError(record: LogRecord, a: String, b: String) = record.logError(a, b)
    }
}
