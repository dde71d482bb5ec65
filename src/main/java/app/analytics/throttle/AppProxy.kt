package app.analytics.throttle

import com.tz.gg.appproxy.at.work.ATOnlineUpdateWork
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.api.FeatureFlags
import app.alive.schedule.WorkScheduler
import app.core.log.Logs
import app.di.AppGraph
import app.info.holder.impl.DisabledFeatureFlags
import com.tz.gg.appproxy.AppCfgState
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's proxy to its SDK setup: the identity the app reports (app id, token, channel …), the
 * states the online config sets (ready, enabled, review) and whether the SDKs were started.
 *
 * The identity comes from [Config], which the Application fills at start ([init]); until then,
 * and for what it leaves out, the values are those of an unconfigured app (empty, not started,
 * not enabled, not in review mode). Version and package name come from the package itself.
 */
class AppProxy private constructor() {

    /** The number of the app's activities that are created and not yet destroyed. */
    @JvmField
    val timeTracker = AtomicInteger(0)

    /** The identity and secrets the app reports, as the Application hands them over. */
    class Config {
        @JvmField var appId: String = ""
        @JvmField var token: String = ""
        @JvmField var secret: String = ""
        @JvmField var channel: String = ""
        @JvmField var secondaryId: String = ""
        @JvmField var buildType: String = ""
        @JvmField var configId: String? = null
        @JvmField var featureFlags: FeatureFlags = DisabledFeatureFlags()

        /** Run once when the SDKs are started ([startPending]). */
        @JvmField var startedCallback: Runnable? = null

        fun onStarted() {
            startedCallback?.run()
        }
    }

    /** The cached copy of what the online config last said (refreshed by the config worker). */
    class Cached internal constructor() {
        @Volatile
        var updatedAt: Long = 0L
            private set

        fun update() {
            updatedAt = System.currentTimeMillis()
            appCfgState = AppCfgState(config.featureFlags)
        }
    }

    companion object {
        private const val TAG = "AppProxy"
        private const val PREFS = "app_proxy"
        private const val KEY_FIRST_START = "first_start"

        private val proxy = AppProxy()

        @Volatile
        private var prepared = false

        @JvmField
        var config = Config()

        @JvmField
        val cached = Cached()

        /** True once the SDKs were started ([startPending]); false until then. */
        @JvmField
        val readyFlag = MutableLiveData(false)

        private val enabledState = MutableLiveData(false)

        private val reviewState = MutableLiveData(false)

        @Volatile
        private var appCfgState: AppCfgState = AppCfgState(config.featureFlags)

        /** True once the SDKs were started after the user's consent ([startPending]). */
        @JvmStatic
        @Volatile
        var started: Boolean = false
            private set

        /**
         * Called by the Application at start: takes the app's [Config] ([app.recents.lifecycle.ActivityTimeTracker] counts the activities).
         */
        @JvmStatic
        @JvmOverloads
        fun init(application: Application, appConfig: Config = config) {
            config = appConfig
            appCfgState = AppCfgState(appConfig.featureFlags)
            storedLong(application)
            prepared = true
        }

        @JvmStatic
        fun inst(): AppProxy = proxy

        @JvmStatic
        fun logger(): Logs.TaggedLogger = Logs.tag(TAG)

        @JvmStatic
        fun createStore(): Logs.TaggedLogger = Logs.tag(TAG)

        @JvmStatic
        fun isReady(): Boolean = prepared

        /** Gets ready without a Config from the Application (plain defaults). */
        @JvmStatic
        fun prepare() {
            if (!prepared) {
                init(AppGraph.baseAppComponent.application())
            }
        }

        /** Starts what waited for the user's consent: the SDKs report from now on. */
        @JvmStatic
        fun startPending() {
            if (started) return
            started = true
            config.onStarted()
            readyFlag.postValue(true)
            // the keep-alive workers start with the SDKs
            WorkScheduler.scheduleAliveCheck(0L)
            // a minute on, the activation work sees whether a session came, and asks again while none is valid
            ATOnlineUpdateWork.enqueue(AppGraph.baseAppComponent.application(), 60L)
        }

        /** Set by the online config: the app runs in its review mode (fewer features). */
        @JvmStatic
        fun setTrackingAllowed(value: Boolean) {
            reviewState.postValue(value)
        }

        @get:JvmName("trackingAllowed")
        @JvmStatic
        val isTrackingAllowed: Boolean
            get() = reviewState.value == true

        @JvmStatic
        fun isTrackingAllowed(): Boolean = reviewState.value == true

        /** Set by the online config: the SDK features are switched on. */
        @JvmStatic
        fun setEnabled(value: Boolean) {
            enabledState.postValue(value)
        }

        @get:JvmName("enabled")
        @JvmStatic
        val isEnabled: Boolean
            get() = enabledState.value == true

        @JvmStatic
        fun isEnabled(): Boolean = enabledState.value == true

        @JvmStatic
        fun getEnabledLiveData(): LiveData<Boolean> = enabledState

        @JvmStatic
        fun getAppCfgState(): AppCfgState = appCfgState

        @get:JvmName("appIdValue")
        @JvmStatic
        val appId: String
            get() = config.appId

        @JvmStatic
        fun getAppId(): String = config.appId

        @get:JvmName("appTokenValue")
        @JvmStatic
        val appToken: String
            get() = config.token

        @JvmStatic
        fun getAppToken(): String = config.token

        @get:JvmName("channelValue")
        @JvmStatic
        val channel: String
            get() = config.channel

        @JvmStatic
        fun getChannel(): String = config.channel

        @get:JvmName("secondaryIdValue")
        @JvmStatic
        val secondaryId: String
            get() = config.secondaryId

        @JvmStatic
        fun getSecondaryId(): String = config.secondaryId

        @get:JvmName("buildTypeValue")
        @JvmStatic
        val buildType: String
            get() = config.buildType

        /** The id of the online config in use; null before one was loaded. */
        @JvmStatic
        fun getConfigId(): String? = config.configId

        @get:JvmName("configIdValue")
        @JvmStatic
        val configId: String
            get() = config.configId.orEmpty()

        @JvmStatic
        val packageName: String
            get() = AppGraph.baseAppComponent.context().packageName

        @JvmStatic
        fun getAppVersion(): String {
            val context = AppGraph.baseAppComponent.context()
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
        }

        /** The time the app first started here (stored at that start), in milliseconds. */
        @JvmStatic
        fun getStoredLong(): Long = storedLong(AppGraph.baseAppComponent.context())

        private fun storedLong(context: Context): Long {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val stored = prefs.getLong(KEY_FIRST_START, 0L)
            if (stored != 0L) return stored
            val now = System.currentTimeMillis()
            prefs.edit().putLong(KEY_FIRST_START, now).apply()
            return now
        }
    }
}
