package com.lib.core.arch.data.event

import androidx.lifecycle.Observer

/** A value handed out once through a LiveData: [getContentIfNotHandled] gives it to the first reader only. */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}

/** Observes [Event]s and passes each content on once to [onEventUnhandledContent]. */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
