/*
 * Reports events and failures in the same way: each method builds a parameter map from its string,
 * puts that string under a decoded key, and reports the map with the dispatcher's active status.
 */
package app.storage5

import app.util.codec.StringDecoder as TextDecoder
import android.content.Context
import app.di.AppGraph
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TrackHelper

object EventReporter {
    private val context: Context get() = AppGraph.baseAppComponent.context()

    fun reportEvent(name: String) {
        // Events start from newParams, while reportFailure starts from buildParams.
        val params = TrackHelper.newParams(byteArrayOf(), 137, name)
        params.put(StringDecoder.decode(byteArrayOf(), 163), name)
        TrackHelper.report(byteArrayOf(), 220, EventDispatcher.ActiveStatus, params)
    }

    fun reportFailure(error: String) {
        val params = TrackHelper.buildParams(byteArrayOf(), 154, error)
        params.put(TextDecoder.decode(byteArrayOf(), 241), error)
        TrackHelper.report(byteArrayOf(), 68, EventDispatcher.ActiveStatus, params)
    }
}
