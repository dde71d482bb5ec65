package app.image.loader.request

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/** Options of an image request (a transformation, a size), kept as Glide's RequestOptions. */
class ImageOptions {
    var options = RequestOptions()
        private set

    /** A required transformation fails the load when it can't apply; an optional one is skipped. */
    fun transform(transformation: Transformation<Bitmap>, required: Boolean): ImageOptions {
        options = if (required) options.transform(transformation) else options.optionalTransform(transformation)
        return this
    }

    fun override(width: Int, height: Int): ImageOptions {
        options = options.override(width, height)
        return this
    }
}
