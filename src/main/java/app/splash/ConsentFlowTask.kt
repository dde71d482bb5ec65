/*
 * Runs one step of the splash startup flow against the shared NetworkThrottle. It logs the
 * session, installs a completion handler that decrements the shared remaining counter and advances
 * the flow, clears a stored flag, then calls requestSync. When that returns false, it feeds
 * ad-cache and session-timestamp changes into the throttle, launches SDK initialisation and starts
 * pending proxy work.
 */
package app.splash

import androidx.lifecycle.lifecycleScope
import app.ad.loader.impl.AdCache
import app.analytics.throttle.AppProxy
import app.online.config.SessionManager
import app.analytics.throttle.EventDispatcher
import app.settings.prefs.PrefsStore
import app.netcheck.start.FeatureFlags
import app.network.throttle.ChangeObserver
import app.network.throttle.LongValueObserver
import app.network.throttle.NetworkThrottle
import app.network.throttle.PermissionRequester
import app.network.throttle.SdkInitCoroutine
import app.screen.model.ValueConsumer
import app.router.task.Task
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import com.vellafen.openlib.ui.SimpleStartupActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

class ConsentFlowTask(
    val startup: SimpleStartupActivity.StartupContext,
    val remaining: AtomicInteger,
    val advanceFlow: Runnable
) : Task {
    override fun execute() {
        PermissionRequester.getInstance().log(Base64KeyDecoder.decode(byteArrayOf(), 12) + startup.session.describe() + StringDecoder.decode(byteArrayOf(), 47))
        EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 185))
        val tm = NetworkThrottle.instance
        val activity = startup.activity
        // Installed before requestSync so the handler is in place however the throttle later
        // reports completion.
        tm.completion = ValueConsumer<Boolean?> {
            remaining.decrementAndGet()
            advanceFlow.run()
        }
        PrefsStore.setFlag(StringDecoder.decode(byteArrayOf(), 57), false)
        val config = FeatureFlags.instance
        // A true result ends the step here, so no observers, SDK job or pending proxy start are
        // set up.
        if (tm.requestSync(Base64KeyDecoder.decode(byteArrayOf(), 200), false)) {
            return
        }
        val loader = AdCache.instance
        loader.entries.observe(activity, ChangeObserver<Any>(tm))

        SessionManager.lastUpdatedStore.observe(activity, LongValueObserver<Any>(tm))

        // The SDK init coroutine runs in the activity's lifecycle scope
        tm.initJob = activity.lifecycleScope.launch(block = SdkInitCoroutine(tm, null))
        StringDecoder.decode(byteArrayOf(), 2)
        AppProxy.startPending()
    }
}
