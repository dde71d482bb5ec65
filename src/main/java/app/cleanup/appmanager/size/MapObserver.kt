/*
 * Observes a nullable String-to-String map and does nothing when it changes; INSTANCE is one
 * shared instance.
 */
package app.cleanup.appmanager.size

import androidx.lifecycle.Observer

class MapObserver<T> : Observer<Map<String?, String?>?> {
    companion object {
        val INSTANCE = MapObserver<Any?>()
    }

    override fun onChanged(value: Map<String?, String?>?) {
    }
}
