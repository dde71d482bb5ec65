/*
 * Sends analytics events through EventDispatcher. The key-value methods build a parameter object,
 * add the given strings (null values become empty strings) and pass it on. Exposure and refresh
 * calls go to EventDispatcher directly. The object keeps no state of its own.
 */
package app.permission.autostart.common

import android.content.Context
import app.analytics.throttle.EventDispatcher
import app.di.AppGraph

object EventReporter {
    /**
     * Read through AppGraph on every access rather than stored, so the object holds no Context
     * reference.
     */
    private val context: Context
        get() = AppGraph.baseAppComponent.context

    fun reportEvent(event: String?) {
        val params = o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.oo0O0OOo(byteArrayOf(), 124, event)
        // A null event is stored as an empty string, so this parameter is put on every call.
        params.put(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 28), event ?: "")
        o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.oOoOOoo(byteArrayOf(), 87, EventDispatcher, params)
    }

    /** Reports that a prompt named [key] was shown for the scene [sceneId]. */
    fun reportExposure(sceneId: String?, key: String) {
        EventDispatcher.onEvent(key, sceneId)
    }

    fun sendRefresh() {
        EventDispatcher.onEventDropped(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 7))
    }

    fun reportKeyValue(key: String, value: String?) {
        val params = o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.ooO00(byteArrayOf(), 230, value)
        params.put(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 207), key)
        params.put(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 183), value ?: "")
        o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.o0ooO0oo(byteArrayOf(), 140, EventDispatcher, params)
    }

    /**
     * Same steps as reportKeyValue, with different helper arguments and parameter keys.
     */
    fun reportKeyValueAlt(key: String, value: String?) {
        val params = o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.ooO00(byteArrayOf(), 36, value)
        params.put(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 84), key)
        params.put(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 94), value ?: "")
        o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.o0ooO0oo(byteArrayOf(), 130, EventDispatcher, params)
    }
}
