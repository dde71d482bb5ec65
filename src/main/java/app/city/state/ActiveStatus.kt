package app.city.state

import app.livedata.GoldLiveData

/** Set when the user has picked a city, so the weather pages load it. */
object ActiveStatus {
    @JvmField
    val active = GoldLiveData<Boolean>()
}
