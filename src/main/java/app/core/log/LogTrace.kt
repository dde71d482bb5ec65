package app.core.log

/** Logs [message] at the lowest level. */
fun LogWriter.trace(message: Any?): LogWriter = v(message)
