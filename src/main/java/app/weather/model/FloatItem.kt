package app.weather.model

/**
 * [ValueRecord] specialised for [Float].
 */
internal class FloatItem : ValueRecord<Float>()
