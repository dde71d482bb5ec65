package app.image.loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.image.loader.request.ImageOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

/**
 * The app's image loading calls, handed on to Glide: [with] starts a request for a view or a
 * context, the calls after it add Glide's options, and [ImageRequest.into] loads the image.
 */
object ImageLoader {
    fun with(view: View): ImageRequest<Drawable> = ImageRequest(Glide.with(view))

    fun with(context: Context): ImageRequest<Drawable> = ImageRequest(Glide.with(context))
}

/** One image request: its source, Glide options and thumbnail size. */
class ImageRequest<T>(private val manager: RequestManager) {
    private var source: Any? = null
    private var options = RequestOptions()
    private var thumbnailSize = 0f

    fun asDrawable(): ImageRequest<T> = this

    fun asImage(): ImageRequest<T> = this

    fun load(source: Any?): ImageRequest<T> {
        this.source = source
        return this
    }

    fun apply(options: ImageOptions): ImageRequest<T> {
        this.options = this.options.apply(options.options)
        return this
    }

    fun centerCrop(): ImageRequest<T> {
        options = options.centerCrop()
        return this
    }

    fun fitCenter(): ImageRequest<T> {
        options = options.fitCenter()
        return this
    }

    fun override(width: Int, height: Int): ImageRequest<T> {
        options = options.override(width, height)
        return this
    }

    fun placeholder(resId: Int): ImageRequest<T> {
        options = options.placeholder(resId)
        return this
    }

    fun error(resId: Int): ImageRequest<T> {
        options = options.error(resId)
        return this
    }

    fun thumbnail(sizeMultiplier: Float): ImageRequest<T> {
        thumbnailSize = sizeMultiplier
        return this
    }

    /** The request is complete; nothing more to add. */
    fun build(): ImageRequest<T> = this

    fun finishRequest(): ImageRequest<T> = this

    fun into(view: ImageView) {
        var builder = manager.load(source).apply(options)
        if (thumbnailSize > 0f) builder = builder.thumbnail(thumbnailSize)
        builder.into(view)
    }
}
