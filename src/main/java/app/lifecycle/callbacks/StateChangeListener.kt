/*
 * A single-method callback that receives a lifecycle owner together with the event it just passed
 * through.
 */
package app.lifecycle.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

interface StateChangeListener {
    fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event)
}
