// Stand-in for drakeet's ObscureDefaultLifecycleObserverWrapper (com.drakeet.purewriter, not
// published): wraps a ComponentLifecycleListener (the library's ObscureDefaultLifecycleObserver) as a
// lifecycle observer that calls its onCreate ... onDestroy. Two wrappers of the same listener are
// equal, so a new wrapper removes the one that was added.
package com.drakeet.purewriter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.callbacks.ComponentLifecycleListener

class ObscureDefaultLifecycleObserverWrapper(private val observer: ComponentLifecycleListener) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> observer.onCreate(source)
            Lifecycle.Event.ON_START -> observer.onStart(source)
            Lifecycle.Event.ON_RESUME -> observer.onResume(source)
            Lifecycle.Event.ON_PAUSE -> observer.onPause(source)
            Lifecycle.Event.ON_STOP -> observer.onStop(source)
            Lifecycle.Event.ON_DESTROY -> observer.onDestroy(source)
            Lifecycle.Event.ON_ANY -> {}
        }
    }

    override fun equals(other: Any?): Boolean =
        other is ObscureDefaultLifecycleObserverWrapper && other.observer == observer

    override fun hashCode(): Int = observer.hashCode()
}
