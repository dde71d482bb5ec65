// Stand-in for drakeet's ObscureLifecycleEventObserverWrapper (com.drakeet.purewriter, not published):
// wraps a StateChangeListener as a LifecycleEventObserver. Two wrappers of the same listener are
// equal, so a new wrapper removes the one that was added.
package com.drakeet.purewriter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.callbacks.StateChangeListener

class ObscureLifecycleEventObserverWrapper(private val observer: StateChangeListener) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = observer.onStateChanged(source, event)

    override fun equals(other: Any?): Boolean =
        other is ObscureLifecycleEventObserverWrapper && other.observer == observer

    override fun hashCode(): Int = observer.hashCode()
}
