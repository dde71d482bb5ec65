package app.core.log

/** Logs [message] at the lowest level. */
fun LogWriter.trace(message: Any?): LogWriter = v(message)

/** Logs [throwable] with [message] as an error. */
fun LogWriter.report(throwable: Throwable?, message: Any?): LogWriter = e(throwable, message)
