package app.analytics.throttle

import android.content.Context
import android.os.Debug
import android.provider.Settings
import app.core.log.Logs

/**
 * The device checks that keep the content tabs from devices that look tampered with: each check
 * that holds hides the tab, and the tab reports which check it was ([reportFirstEvent] …).
 */
object EventThrottle {

    private val logger = Logs.tag("EventThrottle")

    /** Check 1: USB debugging is switched on. */
    @JvmStatic
    fun isPermittedOnDevice(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1

    /** Check 2: the network goes through a proxy. */
    @JvmStatic
    fun isFeatureEnabled(): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()

    /** Check 2 under the name one tab calls it. */
    @JvmStatic
    fun canSend(): Boolean = isFeatureEnabled()

    /** Check 3: a debugger is attached. */
    @JvmStatic
    fun isExcludedProcess(): Boolean = Debug.isDebuggerConnected()

    @JvmStatic
    fun reportFirstEvent(tab: Int) = report(1, tab)

    @JvmStatic
    fun reportSecondEvent(tab: Int) = report(2, tab)

    @JvmStatic
    fun reportThirdEvent(tab: Int) = report(3, tab)

    private fun report(check: Int, tab: Int) {
        logger.w("tab $tab hidden by device check $check")
    }
}
