package app.weather.model

/**
 * [ValueRecord] specialised for [AirQuality.AqiScale].
 */
internal class TypedRecord : ValueRecord<AirQuality.AqiScale>()
