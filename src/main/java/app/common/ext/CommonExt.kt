package app.common.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.analytics.throttle.EventDispatcher
import app.lifecycle.callbacks.ComponentLifecycleListener

/** Helpers the lock screens call on their lifecycles and fragments. */
object CommonExt {

    /** Hands each lifecycle event of [lifecycle] to [listener]. */
    @JvmStatic
    fun addLifecycleListener(lifecycle: Lifecycle, listener: ComponentLifecycleListener) {
        lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> listener.onCreate(owner)
                Lifecycle.Event.ON_START -> listener.onStart(owner)
                Lifecycle.Event.ON_RESUME -> listener.onResume(owner)
                Lifecycle.Event.ON_PAUSE -> listener.onPause(owner)
                Lifecycle.Event.ON_STOP -> listener.onStop(owner)
                Lifecycle.Event.ON_DESTROY -> listener.onDestroy(owner)
                else -> Unit
            }
        })
    }

    /** Reports the event [name] from [fragment]. */
    @JvmStatic
    fun sendFragmentEvent(fragment: Fragment, name: String) = EventDispatcher.logEvent(fragment, name)
}
