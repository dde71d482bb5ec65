/*
 * Converts dp to pixels by display density, rounding positive results to the nearest pixel.
 */
package app.util2

import app.di.AppGraph

fun dpToPx(dp: Float) = (dp * AppGraph.baseAppComponent.application.resources.displayMetrics.density + 0.5f).toInt()
