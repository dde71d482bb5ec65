package app.weather.model

/** A day's low, high and mean as numbers (the daily forecast's temperatures). */
typealias FloatStore = Aggregate<Float>
