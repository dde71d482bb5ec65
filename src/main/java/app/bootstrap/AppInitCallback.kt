/*
 * Wires up app-wide startup work when the application is created. It observes a readiness flag
 * with no lifecycle owner, and each time a check on that flag's value passes it subscribes a user
 * info observer to the session store (at most once per tracker) and adds two pages to the shared
 * FragmentCache. It also installs the fragment provider on PagerHost, sets the cache limits,
 * registers a foreground listener and starts the match coroutine. The other lifecycle hooks do
 * nothing, and the callback runs synchronously at priority Int.MAX_VALUE - 1.
 */
package app.bootstrap

import android.app.Application
import android.content.Context

import androidx.lifecycle.Observer

import com.dn.vi.app.base.app.callback.IAppCallback

import app.analytics.throttle.AppProxy
import app.online.config.SessionManager
import app.analytics.tracking.ActivityTracker
import app.analytics.tracking.StartupInitializer
import app.analytics.tracking.TrackerHolder
import app.analytics.tracking.UserInfoObserver
import app.fragment.pager.FragmentCache
import app.fragment.pager.PagerHost
import app.ui.display.AppFragmentProvider
import app.lanvebex.MatchForegroundListener
import app.lanvebex.MatchInitCoroutine
import app.lifecycle.ForegroundStatus

class AppInitCallback : IAppCallback {

    override fun attachBaseContext(application: Application, context: Context) {}

    override fun onTerminate(application: Application) {}

    override fun onLowMemory(application: Application) {}

    override fun onCreate(application: Application) {
        // observeForever has no lifecycle owner, so this observer is never removed by a lifecycle.
        // It runs for every emitted value, and for the current value if one is already set.
        AppProxy.readyFlag.observeForever(Observer<Boolean> { ready ->
            if (o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.ooOOooOo(byteArrayOf(), 86, ready)) {
                val tracker = TrackerHolder.holderFactory.value
                // Subscribe the user info observer only once
                if (tracker.initialized.compareAndSet(false, true)) {
                    SessionManager.sessionStore.observeForever(UserInfoObserver(tracker))
                }

                // Unlike the guarded subscription above, both addPage calls run on every emission
                // that passes the check.
                FragmentCache.getInstance().addPage(
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 202),
                    StartupInitializer()
                )
                FragmentCache.getInstance().addPage(
                    o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 135),
                    ActivityTracker()
                )
            }
        })
        // the news pages the lock screen, the main tab and the landing page ask PagerHost for
        PagerHost.getInstance().value = AppFragmentProvider()
        // Set on the same cache instance right after the provider is installed.
        FragmentCache.getInstance().maxLoaded = 1
        FragmentCache.getInstance().pageLimit = 3
        // the match check: at each return to the foreground and when its config or the enabled state changes
        ForegroundStatus.register(application, MatchForegroundListener())
        MatchInitCoroutine.start()
    }

    override fun onTrimMemory(application: Application, level: Int) {}

    override fun isAsync(): Boolean = false

    override fun getPriority(): Int = Int.MAX_VALUE - 1
}
