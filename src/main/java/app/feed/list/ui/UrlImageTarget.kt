/*
 * Feed element that loads the image at url into an ImageView with Glide, using
 * ImageTransitionFactory for the transition and a light grey placeholder until the image arrives.
 */
package app.feed.list.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import app.image.glide.ImageTransitionFactory
import com.bumptech.glide.Glide
import app.feed.list.ui.TabViewBinder as FeedElement
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * URL 图片加载封装
 */
class UrlImageTarget(var url: String) : FeedElement() {
    override fun bindView(view: View) {
        // The view must be an ImageView; any other view type makes this cast throw
        // ClassCastException.
        val imageView = view as ImageView? ?: return
        (Glide.with(imageView) as RequestManager)
            .load(url)
            .transition(DrawableTransitionOptions().transition(ImageTransitionFactory))
            .placeholder(ColorDrawable(0xfff2f2f2.toInt()))
            .into(imageView)
    }
}
