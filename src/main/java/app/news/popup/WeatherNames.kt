package app.news.popup

import androidx.fragment.app.Fragment
import app.cache.store.ChatMessage
import app.screen.model.PairConsumer
import app.ui.scenes.PreSceneFragment
import app.util.log.Logger
import app.weather.network.ApiServices
import app.weather.network.WeatherNetwork

// The weather tip's names for the weather area's services, the logger, its card and its prompt.
val Logger.instance: Logger get() = this

fun ApiServices.Companion.getInstance(): ApiServices = instance.value

/** The station's state as the tip keeps it: 1 once its place is known. */
var WeatherNetwork.Station.status: Int
    get() = stationId
    set(value) {
        stationId = value
    }

/** The card's second line (the tip's hint). */
fun ChatMessage.setExtra(value: CharSequence) {
    note = value
}

fun PreSceneFragment.Companion.newInstance(callback: PairConsumer<Fragment, Boolean>): PreSceneFragment =
    create2(callback)
