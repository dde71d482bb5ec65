/*
 * Records analytics events through EventDispatcher. Each log method builds a parameter object from
 * the event name and adds the category and name under keys returned by decoder calls. It then
 * passes the object to a StringDecoder dispatch call. The methods share no state, so they can be
 * called in any order from anywhere.
 */
package app.track

import android.content.Context
import OOO0O00.oOOo00oO.o00Ooo0o
import app.analytics.throttle.EventDispatcher
import app.di.AppGraph
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder as Base64KeyDecoder

object EventReporter {
    /** The reporter itself, as callers that hold an instance name it. */
    val instance: EventReporter get() = this

    /**
     * Java callers see this as sharedInstance(). It returns the same singleton as instance.
     */
    @JvmName("sharedInstance")
    fun getInstance(): EventReporter = this

    /**
     * Looked up from AppGraph.baseAppComponent on every access rather than cached.
     */
    private val context: Context
        get() = AppGraph.baseAppComponent.context()

    /**
     * Dispatches through reportEvent, as logExposure, logCustom and logScreen do. logAction and
     * logPageEvent use sendEvent instead.
     */
    fun logEvent(category: String, name: String) {
        val params = BuilderStrings.newEventParams(byteArrayOf(), 156, name).apply {
            put(o00Ooo0o.oo0OoOOo(byteArrayOf(), 187), category)
            put(o00Ooo0o.oo0OoOOo(byteArrayOf(), 213), name)
        }
        BuilderStrings.reportEvent(byteArrayOf(), 62, EventDispatcher, params)
    }

    /**
     * Delegates straight to logAction, so both calls produce the same event.
     */
    fun logActionEvent(category: String, name: String) = logAction(category, name)

    fun logPageEvent(category: String, name: String) {
        val params = BuilderStrings.createEventParams(byteArrayOf(), 131, name).apply {
            // Base64KeyDecoder and BuilderStrings are two import aliases for the same
            // StringDecoder class.
            put(Base64KeyDecoder.decode(byteArrayOf(), 49), category)
            put(o00Ooo0o.oo0OoOOo(byteArrayOf(), 243), name)
        }
        BuilderStrings.sendEvent(byteArrayOf(), 194, EventDispatcher, params)
    }

    fun logAction(category: String, name: String) {
        val params = BuilderStrings.newEventParams(byteArrayOf(), 61, name).apply {
            put(Base64KeyDecoder.decode(byteArrayOf(), 249), category)
            put(Base64KeyDecoder.decode(byteArrayOf(), 21), name)
        }
        BuilderStrings.sendEvent(byteArrayOf(), 40, EventDispatcher, params)
    }

    fun logExposure(category: String, name: String) {
        val params = BuilderStrings.createEventParams(byteArrayOf(), 138, name).apply {
            put(o00Ooo0o.oo0OoOOo(byteArrayOf(), 245), category)
            put(o00Ooo0o.oo0OoOOo(byteArrayOf(), 75), name)
        }
        BuilderStrings.reportEvent(byteArrayOf(), 67, EventDispatcher, params)
    }

    fun logCustom(category: String, name: String) {
        val params = BuilderStrings.newEventParams(byteArrayOf(), 159, name).apply {
            put(Base64KeyDecoder.decode(byteArrayOf(), 16), category)
            put(Base64KeyDecoder.decode(byteArrayOf(), 131), name)
        }
        BuilderStrings.reportEvent(byteArrayOf(), 77, EventDispatcher, params)
    }

    /**
     * Only the name is added here. Unlike the other methods, no category entry is put.
     */
    fun logScreen(name: String) {
        val params = BuilderStrings.createEventParams(byteArrayOf(), 210, name).apply {
            put(o00Ooo0o.oo0OoOOo(byteArrayOf(), 49), name)
        }
        BuilderStrings.reportEvent(byteArrayOf(), 101, EventDispatcher, params)
    }
}
