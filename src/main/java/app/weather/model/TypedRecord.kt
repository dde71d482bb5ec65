package app.weather.model

import app.weather.model.ValueHolder as ValueRecord

/**
 * [ValueRecord] specialised for [AirQuality.AqiScale].
 */
internal class TypedRecord : ValueRecord<AirQuality.AqiScale>()
