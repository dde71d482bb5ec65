/*
 * Reads the screen's width and height in pixels from the display metrics of the app-wide context
 * that AppGraph's base component supplies.
 */
package app.lib.base.core.common.util

import android.util.DisplayMetrics
import app.di.AppGraph

/** The screen's size in pixels. */
object ScreenUtils {

    /**
     * Fetched through a getter on each call rather than stored in a field.
     */
    private val metrics: DisplayMetrics
        get() = AppGraph.baseAppComponent.context().resources.displayMetrics

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = metrics.heightPixels
}
