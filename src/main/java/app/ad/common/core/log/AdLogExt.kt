package app.ad.common.core.log

import app.core.log.Logs

/** The ad report's log calls, on the app's logger. */
fun Logs.logD(tag: String?, message: Any?) = d(tag, message)

fun Logs.logW(tag: String?, message: Any?) = w(tag, message)
