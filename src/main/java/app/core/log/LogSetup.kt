package app.core.log

import android.content.Context

/**
 * Sets the app's log up at start: its name and whether this is a debug run
 * (the Application runs it, `Tracker(context, name, debug).run()`).
 */
class LogSetup(
    private val context: Context,
    private val name: String,
    private val debug: Boolean
) : Runnable {

    override fun run() {
        Logs.logName = name.ifEmpty { context.packageName }
        Logs.DEBUG = debug
        Logs.minLevel = if (debug) Logs.VERBOSE else Logs.INFO
        Logs.tracker = this
    }
}
