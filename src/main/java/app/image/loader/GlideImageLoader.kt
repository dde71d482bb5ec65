/*
 * Loads images into an ImageView as an ImageTransition. Both public methods go through loadInto,
 * which creates a request for the source and lets a block set the size override, placeholder,
 * error image and scaling. It then calls finishRequest before into. The two methods differ only in
 * centerCrop versus fitCenter, and each returns true without checking the outcome.
 */
package app.image.loader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageRequest
import cn.wpandroideb.lictsalloy.vs.R
import app.image.loader.transition.ImageTransition

class GlideImageLoader : ImageTransition {

    private fun applySizeAndPlaceholders(
        request: ImageRequest<Drawable>,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ) {
        // The override applies only when both sizes are positive, so 0x300 keeps the image's own
        // size.
        if (width > 0 && height > 0) {
            request.override(width, height)
        }
        // A resource id of 0 means none was given, so the shared empty-image drawable is used for
        // both placeholder and error.
        if (placeholderRes != 0) request.placeholder(placeholderRes) else request.placeholder(R.drawable.api_icon_image_empty)
        if (errorRes != 0) request.error(errorRes) else request.error(R.drawable.api_icon_image_empty)
    }

    private fun loadInto(
        view: ImageView,
        source: Any?,
        block: (ImageRequest<Drawable>, ImageRequest<Drawable>) -> Unit
    ) {
        val builder = ImageLoader.with(view.context).load(source)
        block(builder, builder)
        // finishRequest runs after the block's settings and before into.
        builder.finishRequest()
        builder.into(view)
    }

    override fun transitionBitmap(
        view: ImageView,
        source: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, source) { builder, _ ->
            applySizeAndPlaceholders(builder, width, height, placeholderRes, errorRes)
            builder.centerCrop()
        }
        return true
    }

    override fun transitionImage(
        view: ImageView,
        source: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, source) { builder, _ ->
            applySizeAndPlaceholders(builder, width, height, placeholderRes, errorRes)
            builder.fitCenter()
        }
        return true
    }
}
