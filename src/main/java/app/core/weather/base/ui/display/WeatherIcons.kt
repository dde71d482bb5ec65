package app.core.weather.base.ui.display

import app.core.weather.base.ui.R

/** Icons of a sky code (one placeholder each for now). */
object WeatherIcons {
    fun iconOf(skyCode: String): Int = R.drawable.ic_sunny

    fun smallIconOf(skyCode: String): Int = R.drawable.ic_sunny_small
}
