package app.image.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.TransitionFactory

/** The feed thumbnails' transition: Glide's cross-fade. */
object ImageTransitionFactory : TransitionFactory<Drawable> by DrawableCrossFadeFactory.Builder().build()
