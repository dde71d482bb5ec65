package app.weather.model

/**
 * [ValueRecord] specialised for [Float].
 */
internal class FloatRecord : ValueRecord<Float>()
