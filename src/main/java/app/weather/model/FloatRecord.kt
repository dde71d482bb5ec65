package app.weather.model

import app.weather.model.ValueHolder as ValueRecord

/**
 * [ValueRecord] specialised for [Float].
 */
internal class FloatRecord : ValueRecord<Float>()
