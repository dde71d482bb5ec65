package app.ad.lottery.countdown.network

import app.util2.isNetworkAvailable

/** Whether the phone has a network now (the reward dialogs ask before loading an ad). */
object NetworkState {
    val isNetOn: Boolean
        get() = isNetworkAvailable()
}
