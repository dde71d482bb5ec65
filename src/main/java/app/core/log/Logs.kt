package app.core.log

import android.util.Log
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * The app's one tagged logger, on android.util.Log. The code's many logger names (ExceptionTracker,
 * LogFactory, TagLogger, VLog, DebugLog, AppLogger …) point here: [tag] and its synonyms give a
 * logger for a tag, and this object itself logs under the default tag.
 *
 * Levels, as the code passes them to [isLoggable]: 0 verbose, 1 debug, 2 info, 3 warn, 4 error.
 */
object Logs : LogWriter {

    /** The tagged logger type, under the name most code gives it. */
    interface Logger : LogWriter {
        companion object {
            /** A logger for a tag (`Logger.log(tag).record(…)`). */
            @JvmStatic
            fun log(tag: String?): TagLogger = Logs.tag(tag)
        }
    }

    // The names the code gives the tagged logger's type.
    interface TaggedLogger : Logger
    interface Printer : Logger
    interface Tree : Logger
    interface Tagged : Logger
    interface Channel : Logger
    interface Handle : Logger
    interface ExceptionTracker : Logger

    /** A logger for one tag; it is each of the types above. */
    class TagLogger(override val tag: String) :
        TaggedLogger, Printer, Tree, Tagged, Channel, Handle, ExceptionTracker

    const val VERBOSE = 0
    const val DEBUG_LEVEL = 1
    const val INFO = 2
    const val WARN = 3
    const val ERROR = 4

    /** The app's debug switch (the ad SDKs go to debug mode on it); set at app start. */
    @JvmField
    var DEBUG: Boolean = false

    /** The lowest level [isLoggable] lets through. */
    @JvmField
    var minLevel: Int = DEBUG_LEVEL

    /** The name of the app's log (set by [LogSetup] at start); the default tag until one is set. */
    @JvmField
    var logName: String = "App"

    /** What set the log up at start ([LogSetup]). */
    @JvmField
    var tracker: Any? = null

    /**
     * Guards the log files of a file sink: writers hold the read lock, the dump that copies the
     * files (AppLifeCallbacks) the write lock.
     */
    @JvmField
    val IMPL_LOCK = ReentrantReadWriteLock()

    @JvmStatic
    val lock: ReentrantReadWriteLock
        get() = IMPL_LOCK

    /** Run after the log files were dumped (set by a file sink that reopens its files). */
    @JvmField
    var afterDump: Runnable? = null

    /** The same logger, under the name one caller reaches it by. */
    @JvmField
    val AdScheduler: Logs = this

    /** The same logger, as the flow's route page reaches it (`appComponent.getLogger()`). */
    @JvmField
    val appComponent: Logs = this

    @JvmStatic fun getLogger(): LogWriter = this

    /** The same logger, as the popup page's status handlers reach it. */
    @get:JvmName("exceptionTrackerValue")
    val exceptionTracker: LogWriter get() = this

    @Volatile
    private var defaultTag: String? = null

    override val tag: String
        get() = defaultTag?.takeIf { it.isNotEmpty() } ?: logName

    @JvmStatic
    val instance: Logs
        get() = this

    @JvmStatic
    fun setDefaultTag(tag: String?) {
        defaultTag = tag
    }

    @JvmStatic
    fun setTag(tag: String?) {
        defaultTag = tag
    }

    @JvmStatic
    fun isLoggable(level: Int): Boolean = level >= minLevel

    @JvmStatic
    fun isLogEnabled(level: Int): Boolean = isLoggable(level)

    // A logger for a tag, under each name the code asks for one.
    @JvmStatic
    fun tag(tag: String?): TagLogger = TagLogger(tag.orEmpty())

    @JvmStatic fun create(tag: String?): TagLogger = tag(tag)
    @JvmStatic fun createLogger(tag: String?): TagLogger = tag(tag)
    @JvmStatic fun getLogger(tag: String?): TagLogger = tag(tag)
    @JvmStatic fun getInstance(tag: String?): TagLogger = tag(tag)
    @JvmStatic fun forTag(tag: String?): TagLogger = tag(tag)
    @JvmStatic fun withTag(tag: String?): TagLogger = tag(tag)
    @JvmStatic fun tagged(tag: String?): TagLogger = tag(tag)
    @JvmStatic fun scoped(tag: String?): TagLogger = tag(tag)
    @JvmStatic fun channel(tag: String?): TagLogger = tag(tag)
    @JvmStatic fun open(tag: String?): TagLogger = tag(tag)
    @JvmStatic fun logger(tag: String?): TagLogger = tag(tag)
    @JvmStatic fun get(tag: String?): TagLogger = tag(tag)

    // The app's logger under the default tag, under each name the code asks for it.
    @JvmStatic fun logger(): LogWriter = this
    @JvmStatic fun getExceptionTracker(): LogWriter = this
    @JvmStatic fun eventTracker(): LogWriter = this
    @JvmStatic fun tracker(): LogWriter = this
    @JvmStatic fun component(): LogWriter = this
    @JvmStatic fun config(): LogWriter = this
    @JvmStatic fun printer(): LogWriter = this

    internal fun println(priority: Int, tag: String, message: Any?, throwable: Throwable?) {
        val text = message?.toString().orEmpty()
        if (throwable == null) {
            Log.println(priority, tag, text)
        } else {
            Log.println(priority, tag, text + '\n' + Log.getStackTraceString(throwable))
        }
    }
}

/** [Logs.isLoggable] as a top-level function. */
fun isLoggable(level: Int): Boolean = Logs.isLoggable(level)

/** [Logs.tag] as a top-level function. */
fun createLogger(tag: String?): Logs.TagLogger = Logs.tag(tag)

/** A logger with its tag. Every message call writes one line and gives the logger back. */
interface LogWriter {
    val tag: String

    fun write(priority: Int, tag: String?, message: Any?, throwable: Throwable?) {
        Logs.println(priority, tag ?: this.tag, message, throwable)
    }

    fun v(message: Any?): LogWriter = at(Log.VERBOSE, message)
    fun d(message: Any?): LogWriter = at(Log.DEBUG, message)
    fun d(tag: String?, message: Any?): LogWriter = at(Log.DEBUG, tag, message)
    fun i(message: Any?): LogWriter = at(Log.INFO, message)
    fun i(tag: String?, message: Any?): LogWriter = at(Log.INFO, tag, message)
    fun w(message: Any?): LogWriter = at(Log.WARN, message)
    fun w(tag: String?, message: Any?): LogWriter = at(Log.WARN, tag, message)
    fun e(message: Any?): LogWriter = at(Log.ERROR, message)
    fun e(tag: String?, message: Any?): LogWriter = at(Log.ERROR, tag, message)
    fun e(throwable: Throwable?, message: Any?): LogWriter = at(Log.ERROR, null, message, throwable)

    fun debug(message: Any?): LogWriter = d(message)
    fun info(message: Any?): LogWriter = i(message)
    fun warn(message: Any?): LogWriter = w(message)
    fun warn(tag: String?, message: Any?): LogWriter = w(tag, message)
    fun error(message: Any?): LogWriter = e(message)
    fun error(throwable: Throwable?, message: Any?): LogWriter = e(throwable, message)
    fun errorFormatted(throwable: Throwable?, format: String, vararg args: Any?): LogWriter =
        e(throwable, String.format(format, *args))

    fun log(message: Any?): LogWriter = i(message)
    fun show(message: Any?): LogWriter = i(message)
    fun showError(message: Any?): LogWriter = e(message)
    fun log(tag: String?, message: Any?): LogWriter = i(tag, message)
    fun print(message: Any?): LogWriter = d(message)
    fun record(message: Any?): LogWriter = i(message)
    fun record(throwable: Throwable?, message: Any?): LogWriter = e(throwable, message)
    fun report(message: Any?): LogWriter = i(message)
    fun append(message: Any?): LogWriter = i(message)
    fun track(message: Any?): LogWriter = i(message)
    fun putString(message: Any?): LogWriter = i(message)
    fun putError(message: Any?): LogWriter = e(message)

    fun logD(tag: String?, message: Any?): LogWriter = d(tag, message)
    fun logW(tag: String?, message: Any?): LogWriter = w(tag, message)
    fun logDebug(tag: String?, message: Any?): LogWriter = d(tag, message)
    fun logInfo(tag: String?, message: Any?): LogWriter = i(tag, message)
    fun logInfo(message: Any?): LogWriter = i(message)
    fun logDebug(message: Any?): LogWriter = d(message)
    fun logError(message: String?): LogWriter = e(message)
    fun logWarning(message: Any?): LogWriter = w(message)
    fun logWarning(tag: String?, message: Any?): LogWriter = w(tag, message)
    fun logError(tag: String?, message: Any?): LogWriter = e(tag, message)
    fun logError(throwable: Throwable?): LogWriter = e(throwable, throwable?.message)
    fun logError(throwable: Throwable?, message: Any?): LogWriter = e(throwable, message)
    fun reportError(throwable: Throwable?, message: Any?): LogWriter = e(throwable, message)
    fun trackException(throwable: Throwable?, message: Any?): LogWriter = e(throwable, message)

    private fun at(priority: Int, message: Any?): LogWriter = at(priority, null, message)

    private fun at(priority: Int, tag: String?, message: Any?, throwable: Throwable? = null): LogWriter {
        write(priority, tag, message, throwable)
        return this
    }
}
