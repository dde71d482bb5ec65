package app.online.config

import app.core.log.Logs

/** The online config's log: what the fetch chain notes, its requests and the failures it tracks. */
class SessionLog(private val logger: Logs.Logger) {
    fun log(message: String) = logger.log(message)

    fun debug(message: String) = logger.debug(message)

    fun logRequest(message: String) = logger.log(message)

    fun track(error: Throwable, event: String) = logger.e(error, event)
}
