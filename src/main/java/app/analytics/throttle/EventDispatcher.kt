package app.analytics.throttle

import android.util.Log
import app.core.api.event.ILifecycleSceneListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's analytics sink: every event the code reports, with its params, goes through here,
 * is logged and is handed to the registered listeners (the SDK reporters, [addListener]).
 */
object EventDispatcher {
    private const val TAG = "EventDispatcher"

    private val listeners = CopyOnWriteArrayList<ILifecycleSceneListener>()

    /** Grouped data events go to this same sink. */
    @JvmField val DATA_GROUP: EventDispatcher = this

    /** The same sink, under the names the code reaches it by. */
    @JvmField val ActiveStatus: EventDispatcher = this

    @JvmStatic
    val instance: EventDispatcher
        get() = this

    @JvmStatic fun eventTracker(): EventDispatcher = this
    @JvmStatic fun component(): EventDispatcher = this

    /** Registers a sink that gets every event from now on (an SDK reporter, at app start). */
    @JvmStatic
    fun addListener(listener: ILifecycleSceneListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: ILifecycleSceneListener) {
        listeners.remove(listener)
    }

    @JvmStatic @JvmOverloads
    fun onEvent(name: String, params: Map<out String?, Any?>? = null) {
        Log.i(TAG, if (params.isNullOrEmpty()) name else "$name $params")
        if (params.isNullOrEmpty()) {
            listeners.forEach { it.onEvent(name) }
        } else {
            val values = params.entries.associate { (key, value) -> key.toString() to value.toString() }
            listeners.forEach { it.onEventWithParams(name, values) }
        }
    }

    /** An event with one value (a scene id, a flow param): sent as the param named by the event. */
    @JvmStatic
    fun onEvent(name: String, value: Any?) = onEvent(name, value?.let { mapOf(name to it) })

    @JvmStatic fun onEventDropped(name: String) = onEvent(name)
    @JvmStatic fun dropEvent(name: String) = onEvent(name)
    @JvmStatic fun dispatch(name: String) = onEvent(name)
    @JvmStatic fun track(name: String) = onEvent(name)
    @JvmStatic fun track(name: String, value: Any?) = onEvent(name, value)
    @JvmStatic fun broadcast(name: String, params: Map<out String?, Any?>?) = onEvent(name, params)
    @JvmStatic fun broadcast(name: String, value: String?) = onEvent(name, value)
    @JvmStatic fun broadcast(name: String, args: popup.flow.scenes.FlowPopupArgs) = onEvent(name, args.buildExtras())
    @JvmStatic fun logEvent(name: String, params: Map<out String?, Any?>?) = onEvent(name, params)
    @JvmStatic fun logEvent(source: Any?, name: String) = onEvent(name)
    @JvmStatic @JvmOverloads fun report(name: String, params: Map<out String?, Any?>? = null) = onEvent(name, params)
    @JvmStatic fun report(name: String, value: String?) = onEvent(name, value)
    @JvmStatic fun put(name: String, params: Map<out String?, Any?>?) = onEvent(name, params)
}
