/*
 * Mutable text holder for one weather entry; each field starts null until a mapper sets it.
 */
package app.core.weather.base.ui.display

/** Weather as the notification shows it. */
class WeatherDisplay {
    var temperature: String? = null
    var skyCode: String? = null
    var skyDescription: String? = null
    var alert: String? = null
    var detail: String? = null
    var minTemperature: String? = null
    var maxTemperature: String? = null
}
