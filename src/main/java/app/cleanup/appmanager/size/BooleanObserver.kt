/*
 * Observes a nullable Boolean and ignores every change; INSTANCE is one shared instance.
 */
package app.cleanup.appmanager.size

import androidx.lifecycle.Observer

class BooleanObserver<T> : Observer<Boolean?> {
    companion object {
        val INSTANCE = BooleanObserver<Any?>()
    }

    override fun onChanged(value: Boolean?) {
    }
}
