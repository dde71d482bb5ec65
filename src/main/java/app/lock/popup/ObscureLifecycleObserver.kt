/*
 * Ties the lock screen activity's EventBus registration to lifecycle events. On ON_CREATE (ordinal
 * 0) it registers the activity. On ON_DESTROY (ordinal 5) it unregisters it and removes a wrapper
 * of this listener from the given Lifecycle.
 */
package app.lock.popup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.callbacks.StateChangeListener
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import app.lock.LockScreenActivity
import org.greenrobot.eventbus.EventBus

class ObscureLifecycleObserver(val lockScreenActivity: LockScreenActivity, val lifecycle: Lifecycle): StateChangeListener {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other event, ON_START through ON_STOP and ON_ANY, is ignored.
        when (event.ordinal) {
            0 -> EventBus.getDefault().register(lockScreenActivity)
            5 -> {
                EventBus.getDefault().unregister(lockScreenActivity)
                lifecycle.removeObserver(ObscureLifecycleEventObserverWrapper(this))
            }
        }
    }

}
