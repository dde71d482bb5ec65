package app.analytics.throttle

import android.util.Log

/** The app's analytics sink: every event the code reports, with its params, goes through here. */
object EventDispatcher {
    private const val TAG = "EventDispatcher"

    /** Grouped data events go to this same sink. */
    @JvmField val DATA_GROUP: EventDispatcher = this

    @JvmStatic @JvmOverloads
    fun onEvent(name: String, params: Map<String, Any?>? = null) {
        Log.i(TAG, if (params.isNullOrEmpty()) name else "$name $params")
    }

    @JvmStatic fun onEventDropped(name: String) = onEvent(name)
    @JvmStatic fun dropEvent(name: String) = onEvent(name)
    @JvmStatic fun dispatch(name: String) = onEvent(name)
    @JvmStatic fun broadcast(name: String, params: Map<String, Any?>?) = onEvent(name, params)
    @JvmStatic @JvmOverloads fun report(name: String, params: Map<String, Any?>? = null) = onEvent(name, params)
}
