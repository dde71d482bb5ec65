/*
 * Reports a named event: it builds parameters from the name, stores the name under a decoded key,
 * then reports the map with the dispatcher's active status.
 */
package app.analytics

import android.content.Context
import app.di.AppGraph
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TrackHelper

object EventLogger {
    private val context: Context get() = AppGraph.baseAppComponent.context()

    fun reportEvent(name: String) {
        val params = TrackHelper.buildParams(byteArrayOf(), 195, name)
        params.put(StringDecoder.decode(byteArrayOf(), 58), name)
        TrackHelper.report(byteArrayOf(), 249, EventDispatcher.ActiveStatus, params)
    }
}
