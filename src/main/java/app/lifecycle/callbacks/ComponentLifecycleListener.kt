package app.lifecycle.callbacks

import androidx.lifecycle.LifecycleOwner as LifecycleHost

interface ComponentLifecycleListener {
    fun onCreate(owner: LifecycleHost) {}
    fun onStart(owner: LifecycleHost) {}
    fun onResume(owner: LifecycleHost) {}
    fun onPause(owner: LifecycleHost) {}
    fun onDestroy(owner: LifecycleHost) {}
    fun onStop(owner: LifecycleHost) {}
}
