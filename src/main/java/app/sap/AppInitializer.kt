/*
 * Installs two callbacks on the shared CacheStore at application start, after registering
 * ActivityTimeTracker for activity lifecycle events. Both callbacks first check
 * AppProxy.isTrackingAllowed and, when it is true, only write a log line. Otherwise the result
 * callback reports an event and syncs on a cache miss, and the flag callback either fetches
 * SyncReceiver or empties the Scheduler queue.
 */
package app.sap

import android.app.Application
import android.content.Context
import app.core.log.Logs
import app.recents.lifecycle.ActivityTimeTracker
import app.battery.config.DeviceCheck
import app.battery.config.SyncReceiver
import app.scheduler.delay.Scheduler
import app.analytics.throttle.AppProxy
import app.analytics.throttle.EventDispatcher
import app.browser.launcher.CacheStore
import app.browser.launcher.callback.FlagCallback
import app.browser.launcher.callback.ResultCallback
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.dn.vi.app.base.app.callback.IAppCallback
import java.util.Objects
import app.util.codec.StringDecoder

/**
 * Registers activity lifecycle tracking and installs the result and flag callbacks on the store
 * when the application is created.
 */
class AppInitializer : IAppCallback {

    override fun onCreate(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityTimeTracker())
        CacheStore.getInstance().mode = object : ResultCallback {
            override fun onChanged(hasCache: Boolean) {
                if (AppProxy.isTrackingAllowed()) {
                    Logs.log(Base64KeyDecoder.decrypt2(byteArrayOf(), 169), Base64KeyDecoder.decrypt2(byteArrayOf(), 144))
                    // Returning here skips the cache-miss branch, so no event or sync happens
                    // while tracking is allowed.
                    return
                }
                if (!hasCache) {
                    // The event name is stored XOR-chained and decoded in place
                    val bytes = byteArrayOf()
                    // The loop walks from the end so each byte is XORed with its still-unchanged
                    // left neighbour; bytes [a, b, c] become [a, a xor b, b xor c].
                    var index = bytes.size - 1
                    while (index >= 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        index--
                    }
                    // The guard keeps an empty array from failing on index 0.
                    if (bytes.isNotEmpty()) bytes[0] = (232.toByte().toInt() xor bytes[0].toInt()).toByte()
                    val eventName = String(bytes, Charsets.UTF_8)
                    EventDispatcher.logEvent(eventName, mapOf(Base64KeyDecoder.decrypt2(byteArrayOf(), 61) to StringDecoder.decode(byteArrayOf(69), 119)))
                    // The sync starts only after the event has been dispatched.
                    SyncReceiver.getInstance().triggerSync()
                }
            }
        }
        CacheStore.getInstance().factory = object : FlagCallback {
            override fun onChanged(flag: Boolean) {
                if (AppProxy.isTrackingAllowed()) {
                    Logs.log(Base64KeyDecoder.decrypt2(byteArrayOf(), 229), StringDecoder.decode(byteArrayOf(), 77))
                } else if (flag) {
                    // Only fetches the singleton, throwing NullPointerException if it is null; no
                    // sync starts for a true flag.
                    Objects.requireNonNull(SyncReceiver.getInstance())
                } else {
                    // Drop pending work and mark every removed job with state 3
                    val scheduler = Scheduler.instance
                    synchronized(scheduler) {
                        scheduler.handler.removeMessages(1)
                        // The copy is taken before clear so the loop can still reach each removed
                        // job.
                        val pending = scheduler.jobs.toList()
                        scheduler.jobs.clear()
                        for (job in pending) {
                            // Null entries in the job list are skipped.
                            if (job != null) {
                                job.state = 3
                            }
                        }
                    }
                    // The throttled sync runs after the lock is released, and only when
                    // DeviceCheck reports its flag set.
                    if (DeviceCheck.isFlagSet()) {
                        SyncReceiver.getInstance().throttledSync()
                    }
                }
            }
        }
    }

    /**
     * Runs just below the highest possible priority.
     */
    override fun getPriority(): Int = 2147483646

    /**
     * The remaining lifecycle hooks do nothing.
     */
    override fun onTerminate(application: Application) {}

    override fun onTrimMemory(application: Application, level: Int) {}

    override fun onLowMemory(application: Application) {}

    override fun attachBaseContext(application: Application, context: Context) {}

    override fun isAsync(): Boolean = false
}
