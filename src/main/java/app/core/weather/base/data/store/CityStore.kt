package app.core.weather.base.data.store

import androidx.lifecycle.MutableLiveData

/** The city the weather is shown for. */
object CityStore {
    class City(val name: String?)

    @JvmField
    val currentCity = MutableLiveData<Resource<City>>()
}
