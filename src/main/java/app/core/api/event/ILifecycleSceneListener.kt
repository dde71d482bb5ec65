package app.core.api.event

/**
 * A sink of the app's analytics events (an SDK reporter); registered on
 * [app.analytics.throttle.EventDispatcher.addListener].
 */
interface ILifecycleSceneListener {

    /** An event without params. */
    fun onEvent(event: String)

    /** An event with its params. */
    fun onEventWithParams(event: String, map: Map<String, String>)
}
