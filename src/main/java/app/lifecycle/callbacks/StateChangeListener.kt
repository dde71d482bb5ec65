package app.lifecycle.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner as LifecycleHost

interface StateChangeListener {
    fun onStateChanged(owner: LifecycleHost, event: Lifecycle.Event)
}
