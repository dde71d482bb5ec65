/*
 * Turns stored weather into display objects. A realtime reading becomes a WeatherDisplay with
 * formatted temperature and sky fields. Each forecast day becomes a WeatherDisplay with only its
 * low and high set.
 */
package app.core.weather.base.ui.display

import app.core.weather.base.data.store.WeatherStore
import kotlin.math.roundToInt

/** Maps the stored weather to what is shown: temperatures as whole degrees. */
class WeatherDisplayMapper {
    class DetailDisplay(val text: String?)

    class ForecastDisplay(val days: List<WeatherDisplay>?)

    fun mapRealtime(realtime: WeatherStore.Realtime): WeatherDisplay = WeatherDisplay().apply {
        temperature = degrees(realtime.temperature)
        skyCode = realtime.skyCode
        skyDescription = realtime.skyDescription
        alert = realtime.alert
    }

    fun mapDetail(detail: WeatherStore.Detail): DetailDisplay = DetailDisplay(detail.text)

    fun mapForecast(forecast: WeatherStore.Forecast): ForecastDisplay = ForecastDisplay(forecast.days.map {
        WeatherDisplay().apply {
            minTemperature = degrees(it.min)
            maxTemperature = degrees(it.max)
        }
    })

    /**
     * roundToInt rounds to the nearest whole number, so 21.5f shows as 22° and -0.4f as 0°.
     */
    private fun degrees(value: Float): String = "${value.roundToInt()}°"
}
