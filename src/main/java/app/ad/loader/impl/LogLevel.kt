package app.ad.loader.impl

import app.image.loader.logging.LogRecord

/** The log record the ad loader's Java lambdas write to ([AdConfig], the ad module's log). */
object LogLevel {
    @JvmField
    val DEFAULT: LogRecord = AdConfig
}
