package app.ad.base.common.config

/** Levels of the ad module's log lines. */
enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

/** The ad module's log, in the call forms the ad code uses: a line under the ad tag. */
object AdLog {
    val AdConfig get() = app.ad.loader.impl.AdConfig
    val LogRecord get() = this

    fun logError(level: Any?, tag: String, message: String) = app.ad.loader.impl.AdConfig.logError(tag, message)
}
