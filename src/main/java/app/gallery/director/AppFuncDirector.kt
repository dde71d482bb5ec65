/*
 * Sends an incoming intent on to MainActivity, and decides whether the intent is handled now from
 * two checks: whether a widget is already pinned, and a stored timestamp. If neither check
 * succeeds, it starts a delayed background step that may ask the system to pin the memory widget
 * and then records the current time. canHandle returns 1 or 0 without waiting for that step.
 */
package app.gallery.director

import android.content.Context
import android.content.Intent
import app.analytics.throttle.AppProxy
import app.config.model.AdCodeListConfig
import app.crash.report.DayCounter
import app.main.MainActivity
import app.online.config.SessionManager
import app.router.callback.IntentHandler
import app.source.flags.SourceFlags
import app.storage4.MmkvStore
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.widget.memory.MemoryWidgetHelper
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.codec.StringDecoder as StringConverter

internal class AppFuncDirector : IntentHandler {

    /**
     * Always starts MainActivity, copies only the incoming intent's data URI when one is present,
     * and reports 0.
     */
    override fun handle(context: Context, intent: Intent?): Int {
        val newIntent = Intent(context, MainActivity::class.java)
        val data = intent?.data
        if (data != null)
            newIntent.data = data
        context.startActivity(newIntent)
        return 0
    }

    /**
     * Returns 1 when a widget is already pinned or when DayCounter counts zero days since the
     * stored time; any other count returns 0 at once while the coroutine runs later.
     */
    override fun canHandle(context: Context, intent: Intent?): Int {
        if (MemoryWidgetHelper.hasPinnedWidget(context)) {
            return 1
        }

        // A missing entry reads as 0; both decoder aliases name the same StringDecoder class.
        val time = MmkvStore.instance.kv.decodeLong(Base64KeyDecoder.decrypt2(byteArrayOf(), 104), 0)
        val showing: Int = DayCounter.daysBetween(time)
        return if (showing == 0) {
            1
        } else {
            // GlobalScope binds this work to no lifecycle, so it keeps running after the caller
            // returns; the 2000 ms delay postpones the session config read.
            GlobalScope.launch {
                delay(2000)
                val debug = AdCodeListConfig()
                val config = SessionManager.getSession()
                val adConfig = config?.adConfig

                val tool = adConfig?.tool
                var result = tool
                // A null or empty tool falls back to one of two decoded values, chosen by whether
                // both source flags are non-blank.
                if (tool.isNullOrEmpty()) {
                    AppProxy.createStore().log(Base64KeyDecoder.decrypt2(byteArrayOf(), 189) + tool + "]")
                    result = if (!SourceFlags.isCsyBlank() && !SourceFlags.isSourceIdBlank()) {
                        StringConverter.convert2(byteArrayOf(), 100)
                    } else {
                        StringConverter.convert2(byteArrayOf(), 217)
                    }
                    AppProxy.createStore().log(
                        Base64KeyDecoder.decrypt2(
                            byteArrayOf(),
                            221
                        ) + tool + "]"
                    )
                } else {
                    AppProxy.createStore()
                        .log(Base64KeyDecoder.decrypt2(byteArrayOf(), 241) + tool + "]")
                }

                // The pin request needs both the chosen value to equal a decoded constant and
                // AdCodeListConfig to report support; it is given the application context because
                // the coroutine can outlive the caller.
                if (result == StringConverter.convert2(byteArrayOf(), 242)
                    && debug
                        .isSupported
                ) {
                    // 尝试触发系统的 pin widget 请求
                    MemoryWidgetHelper.requestPinWidget(context.applicationContext)
                }

                // Stores the current epoch milliseconds whether or not the pin request ran.
                MmkvStore.instance.kv.encode(
                    StringConverter.convert2(byteArrayOf(), 248), Date().time
                )
            }
            0
        }
    }
}
