package app.base.common.core.app.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs a request for its [host] once the host is started: at once when it is, else when it starts;
 * a request waiting when the host is destroyed is dropped.
 */
class ListItem(private val host: LifecycleOwner) {

    fun execute(request: Runnable) {
        val lifecycle = host.lifecycle
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            request.run()
            return
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    lifecycle.removeObserver(this)
                    request.run()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                }
            }
        })
    }
}
