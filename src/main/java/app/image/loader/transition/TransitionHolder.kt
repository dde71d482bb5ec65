/*
 * Holds an optional ImageTransition and forwards both transition calls to it, returning false when
 * none is registered. Every call goes through resolveTransition, which logs an info line via
 * NoTransition each time the slot is empty, so the line repeats on every call until a transition
 * is set. A shared, lazily created instance is provided.
 */
package app.image.loader.transition

import android.widget.ImageView
import app.api.ValueHolder
import app.ad.loader.impl.AdLoader
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

class TransitionHolder : ValueHolder<ImageTransition>(), ImageTransition {
    // The first offset is passed for both leading arguments.
    fun transitionWithOffsets(
        view: ImageView,
        model: Any,
        p: Int = 0,
        q: Int = 0,
        r: Int = 0
    ): Boolean = transitionImage(view, model, p, p, q, r)

    /**
     * transitionWithOffsets(view, model, 5, 2, 1) arrives here as offset 5, x 5, y 2, w 1.
     */
    override fun transitionImage(
        view: ImageView,
        model: Any,
        offset: Int,
        x: Int,
        y: Int,
        w: Int
    ): Boolean {
        return resolveTransition()?.transitionImage(view, model, offset, x, y, w) ?: false
    }

    override fun transitionBitmap(
        view: ImageView,
        model: Any,
        offset: Int,
        x: Int,
        y: Int,
        w: Int
    ): Boolean {
        return resolveTransition()?.transitionBitmap(view, model, offset, x, y, w) ?: false
    }

    // Logs when no transition has been registered yet.
    fun resolveTransition(
        loader: AdLoader? = null
    ): ImageTransition? {
        // This step only logs; the held value is returned either way, so a null result falls
        // through to the callers' false default.
        if (value == null) {
            NoTransition.logInfo(
                StringDecoder.decode(
                    byteArrayOf(), 198
                ),
                Base64KeyDecoder.decrypt2(
                    byteArrayOf(), 2
                )
            )
        }
        return value
    }

    companion object {
        val instance: TransitionHolder by lazy { TransitionHolder() }

        init {
            Base64KeyDecoder.decrypt2(
                byteArrayOf(), 0x4e
            )
        }
    }
}
