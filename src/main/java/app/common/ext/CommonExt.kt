package app.common.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.analytics.throttle.EventDispatcher
import app.lifecycle.callbacks.ComponentLifecycleListener
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

/** Helpers the lock screens call on their lifecycles and fragments. */
object CommonExt {

    /** Hands each lifecycle event of [lifecycle] to [listener]. */
    @JvmStatic
    fun addLifecycleListener(lifecycle: Lifecycle, listener: ComponentLifecycleListener) {
        lifecycle.addObserver(ObscureDefaultLifecycleObserverWrapper(listener))
    }

    /** Reports the event [name] from [fragment]. */
    @JvmStatic
    fun sendFragmentEvent(fragment: Fragment, name: String) = EventDispatcher.logEvent(fragment, name)
}
