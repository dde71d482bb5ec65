package app.fragment.log

import app.image.loader.logging.LogRecord

/** Logs through a [LogRecord] at info level. */
fun logI(record: LogRecord, a: String, b: String) = record.logInfo(a, b)

/** Logs through a [LogRecord] at error level. */
fun logE(record: LogRecord, a: String, b: String) = record.logError(a, b)

/** [logE] as a call on the record. */
fun LogRecord.e(a: String, b: String) = logError(a, b)

/** Logs through a [LogRecord] at debug level. */
fun LogRecord.debug(a: String, b: String) = logDebug(a, b)

/** [LogRecord.logError] under its short name. */
fun LogRecord.error(a: String, b: String) = logError(a, b)

/** Logs through a [LogRecord] at info level (the short name). */
fun LogRecord.i(a: String, b: String) = logInfo(a, b)
