package app.ad.sdk.loader.log

import app.image.loader.logging.LogRecord

/**
 * The ad loader's debug log, in the form its compiled Java callers call it: a debug line of [record]
 * (the trailing `defaults`/`marker` are the default-arguments mask and marker of that form).
 */
object AdLogger {
    @JvmStatic
    fun log(record: LogRecord, tag: String, message: String, error: Throwable?, defaults: Int, marker: Any?) =
        record.logDebug(tag, message, error)
}
