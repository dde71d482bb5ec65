package app.core.weather.base.data.store

import androidx.lifecycle.MutableLiveData

/** The weather last loaded for the current city: realtime, life-index detail and daily forecast. */
object WeatherStore {
    /** Realtime weather: temperature (°C), sky code, its description and the alert text. */
    class Realtime(val temperature: Float, val skyCode: String?, val skyDescription: String?, val alert: String?)

    /** Life-index detail text. */
    class Detail(val text: String?)

    /** One day's low and high (°C); the first is today. */
    class Day(val min: Float, val max: Float)

    class Forecast(val days: List<Day>)

    @JvmField
    val realtime = MutableLiveData<Resource<Realtime>>()

    @JvmField
    val detail = MutableLiveData<Resource<Detail>>()

    @JvmField
    val forecast = MutableLiveData<Resource<Forecast>>()

    /** The next hours' temperatures (°C). */
    class Hourly(val temperatures: List<Float>)

    @JvmField
    val hourlyForecast = MutableLiveData<Resource<Hourly>>()

    /** [realtime] and [forecast] under the names the morning alert reads. */
    val currentWeather get() = realtime
    val dailyForecast get() = forecast
}
