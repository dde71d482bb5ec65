/*
 * Lifecycle callbacks with empty default bodies, so implementers override only the events they
 * need; each receives the owner whose state changed.
 */
package app.lifecycle.callbacks

import androidx.lifecycle.LifecycleOwner

interface ComponentLifecycleListener {
    fun onCreate(owner: LifecycleOwner) {}
    fun onStart(owner: LifecycleOwner) {}
    fun onResume(owner: LifecycleOwner) {}
    fun onPause(owner: LifecycleOwner) {}
    fun onDestroy(owner: LifecycleOwner) {}
    fun onStop(owner: LifecycleOwner) {}
}
