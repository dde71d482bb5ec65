/*
 * Defines how a transition is applied to an ImageView for a model, with each method returning a
 * Boolean that the holder below defaults to false.
 */
package app.image.loader.transition

import android.widget.ImageView

interface ImageTransition {
    fun transitionBitmap(
        view: ImageView,
        model: Any,
        a: Int,
        b: Int,
        c: Int,
        d: Int
    ): Boolean

    fun transitionImage(
        view: ImageView,
        model: Any,
        a: Int,
        b: Int,
        c: Int,
        d: Int
    ): Boolean
}
