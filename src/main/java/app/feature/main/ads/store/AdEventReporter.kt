/*
 * Builds an event parameter map and hands it to the dispatcher. The map starts as a decoded base
 * seeded with the placement, then receives five entries under decoded names: event, action, scene,
 * space and placement.
 */
package app.feature.main.ads.store

import android.content.Context
import app.di.AppGraph
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as EventHelper
import app.util.codec.StringDecoder as TextDecoder

object AdEventReporter {
    /**
     * Resolved from the app graph on each access, though reportEvent never reads it.
     */
    private val context: Context
        get() = AppGraph.baseAppComponent.appContext()

    fun reportEvent(event: String, action: String, scene: String, space: String, placement: String) {
        // The placement is passed here and is also stored again below under its own key.
        val params = EventHelper.decryptMap(
            byteArrayOf(), 215, placement
        )
        params[TextDecoder.decrypt(byteArrayOf(), 216)] = event
        params[StringDecoder.decrypt(byteArrayOf(), 198)] = action
        params[StringDecoder.decrypt(byteArrayOf(), 31)] = scene
        params[TextDecoder.decrypt(byteArrayOf(), 185)] = space
        params[TextDecoder.decrypt(byteArrayOf(), 242)] = placement
        // Dispatch goes through the decoder helper with its own byte table and index, passing
        // EventDispatcher along with the filled map.
        EventHelper.dispatch(byteArrayOf(), 252, EventDispatcher, params)
    }
}
