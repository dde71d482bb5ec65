/*
 * Maps a zoom level to a text scale: 1 gives 1.0, 2 gives 1.2, 3 gives 1.3, and anything else
 * gives 1.2.
 */
package app.browser.zoom

import androidx.arch.core.util.Function

internal class ZoomScaleMapper(private val provider: ZoomState) : Function<Int, Float> {

    override fun apply(zoom: Int): Float {
        return when (zoom) {
            1 -> 1f
            2 -> 1.2f
            3 -> 1.3f
            else -> 1.2f
        }
    }
}
