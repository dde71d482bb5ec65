package app.lifecycle.callbacks

import androidx.lifecycle.Lifecycle
import core.lifecycle.LifecycleHost

interface StateChangeListener {
    fun onStateChanged(owner: LifecycleHost, event: Lifecycle.Event)
}
