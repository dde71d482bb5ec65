package app.lifecycle.callbacks

import core.lifecycle.LifecycleHost

interface ComponentLifecycleListener {
    fun onCreate(owner: LifecycleHost)
    fun onStart(owner: LifecycleHost)
    fun onResume(owner: LifecycleHost)
    fun onPause(owner: LifecycleHost)
    fun onDestroy(owner: LifecycleHost)
    fun onStop(owner: LifecycleHost)
}
