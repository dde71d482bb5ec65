/*
 * Abstract application base that copies a subclass's AppOptions into the shared CacheStore in
 * onCreate and, in initServices, sets up debug flags, logging and error reporting. Subclasses
 * supply settings only through provideOptions, which is called again in initServices rather than
 * cached. initServices sets the debug flag before building the log tracker, which reads it.
 * initCrashHandler installs CrashReporter, then either logs through a tagged logger or prepares
 * AppProxy if it is not ready.
 */
package app.lifecycle

import android.app.Application
import android.content.Context
import app.router.callback.HandlerProvider
import app.common.core.api.options.AppOptions
import app.crash.report.CrashReporter
import app.browser.launcher.CacheStore
import app.analytics.throttle.AppProxy
import app.analytics.throttle.DebugFlagStore
import app.lib.sdk.core.base.viewmodel.ConnectingViewModel
import app.crash.report.ProcessUtils
import app.core.log.Logs
import app.core.log.LogSetup
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder
import switchtask.core.api.AsyncSwitchTask
import switchtask.core.api.ErrorCallback
import java.util.concurrent.Callable

/**
 * 应用程序基类
 */
abstract class BaseApplication(application: Application) : ConnectingViewModel(application), HandlerProvider {
    var enabled: Boolean = false

    init {
        StringDecoder.decode(byteArrayOf(), 23)
    }

    var tag: String = ""

    abstract fun provideOptions(): AppOptions

    override fun attachContext(context: Context) {
        TextDecoder.decode(byteArrayOf(), 124)
        super.attachContext(context)
    }

    override fun onTerminate() {
        TextDecoder.decode(byteArrayOf(), 10)
        super.onTerminate()
    }

    override fun onCreate() {
        val opts: AppOptions = provideOptions()
        val store: CacheStore = CacheStore.getInstance()
        store.options = opts
        store.name = opts.nameSupplier.call()
    }

    override fun initServices() {
        enabled = provideOptions().debug
        // The lambda captures this, so mContext is read each time the provider is called rather
        // than now.
        DebugFlagStore.contextProvider = Callable<Context> { mContext }
        DebugFlagStore.forceDebug = enabled
        val processName: String = ProcessUtils.getProcessName()
        // 取进程名中冒号之后的部分作为后缀
        var suffix = ""
        // For a process name like "app.main:push", index is 8 and suffix becomes "push". A name
        // with no colon, or one starting with a colon, leaves suffix empty.
        if (processName.isNotEmpty()) {
            val index: Int = processName.indexOf(':')
            if (index > 0) {
                suffix = processName.substring(index + 1)
            }
        }
        val base: String = StringDecoder.decode(byteArrayOf(), 186)
        // With no suffix the base name is used as is; otherwise the suffix is appended to a
        // builder that starts with base.
        val serviceName: String = if (suffix.isEmpty()) base else SpanUtils.appendDecoded(byteArrayOf(), 22, SpanUtils.newBuilder(base), suffix)
        // isDebug is read after forceDebug was set above, so the tracker sees this app's debug
        // option.
        val tracker: LogSetup = LogSetup(mContext, serviceName, DebugFlagStore.isDebug())
        tracker.run()
        // The tracker is run before it is published to Logs.
        Logs.tracker = tracker
        Logs.logName = base
        Logs.setDefaultTag(StringDecoder.decode(byteArrayOf(), 239))
        AsyncSwitchTask.errorCallback = ErrorLogCallback()
    }

    class ErrorLogCallback : ErrorCallback {
        override fun onError(tag: String?, throwable: Exception) {
            // A null tag falls back to a default so setTag always gets a non-null value.
            val actualTag: String = if (tag != null) tag else TextDecoder.decode(byteArrayOf(), 224)
            Logs.setTag(actualTag)
            Logs.logError(throwable, StringDecoder.decode(byteArrayOf(), 98))
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 2)
        }

        @JvmStatic
        fun initCrashHandler(instance: BaseApplication) {
            CrashReporter.install()
            if (AppProxy.isReady()) {
                val logger: Logs.TaggedLogger = Logs.forTag(TextDecoder.decode(byteArrayOf(), 126))
                val bytes = byteArrayOf()
                // 从后往前逐字节与前一字节异或还原
                var index = bytes.size - 1
                // Walking backwards means each byte is XORed with its predecessor's value before
                // that byte is changed. For an empty array the start index is -1, so the loop and
                // the byte-0 step are both skipped and an empty string is logged.
                while (index >= 1) {
                    val current = bytes[index]
                    val previous = index - 1
                    bytes[index] = (current.toInt() xor bytes[previous].toInt()).toByte()
                    index = previous
                }
                if (bytes.isNotEmpty()) bytes[0] = (198.toByte().toInt() xor bytes[0].toInt()).toByte()
                logger.log(String(bytes, Charsets.UTF_8))
            } else {
                AppProxy.prepare()
            }
        }
    }
}
