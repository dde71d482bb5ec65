/*
 * Builds an ad view in steps. A subclass first creates the content, and then each slot hook it
 * overrides receives the ad's media view, texts, images or click action. Every hook returns null
 * by default, so a slot that is not overridden is skipped. All filled slots except the action view
 * are collected and passed, with the container, to the ad's view consumer. This happens at once if
 * the container is already in a window; otherwise it waits for the first attach.
 */
package app.ui.overlay.render

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.cache.holder.AdView
import app.image.loader.transition.TransitionHolder

abstract class BaseViewFactory : ViewFactory {
    override fun createView(context: Context, container: ViewGroup, adView: AdView): View {
        // This runs before any slot hook is called.
        val view: View = this.createContent(context, container, adView)
        val childViews: MutableList<View> = mutableListOf<View>()
        val mediaContainer: ViewGroup? = this.createContainer()
        mediaContainer?.let {
            childViews.add(element = it)
            it.removeAllViews()
            // A view can have only one parent, so every child of the ad view's current parent is
            // removed before the ad view is re-added here.
            val parent = adView.view.parent
            (parent as? ViewGroup)?.removeAllViews()
            it.addView(adView.view)
        }
        val titleView: TextView? = this.createTitleView()
        titleView?.let {
            childViews.add(element = it)
            it.text = adView.title
        }
        val subtitleView: TextView? = this.createSubtitleView()
        subtitleView?.let {
            childViews.add(element = it)
            it.text = adView.description
        }
        val messageView: TextView? = this.createMessageView()
        messageView?.let {
            childViews.add(element = it)
            it.text = adView.url
        }
        val imageView: ImageView? = this.createImageView()
        imageView?.let {
            childViews.add(element = it)
            val transition = TransitionHolder.instance
            // This loads the ad's source image into the view through the shared transition helper.
            transition.transitionBitmap(it, adView.source, 0, 0, 0, 0)
        }
        val iconView: ImageView? = this.createIconView()
        iconView?.let {
            childViews.add(element = it)
            // The icon is set and made visible only for a non-null, non-recycled bitmap; otherwise
            // its visibility is not changed.
            adView.image?.takeUnless { bitmap: Bitmap -> bitmap.isRecycled }?.let { bitmap: Bitmap ->
                it.visibility = View.VISIBLE
                it.setImageBitmap(bitmap)
            }
        }
        // The action view is not added to childViews, and its clicks go to a ClickForwarder that
        // holds the ad.
        this.createActionView()?.let { actionView: View ->
            val listener = ClickForwarder(adView)
            actionView.setOnClickListener(listener)
        }
        // Hand the bound child views to the ad once the container is attached to a window
        if (container.isAttachedToWindow) {
            adView.viewConsumer?.accept(container, childViews)
        } else {
            // The listener removes itself on the first attach, so the consumer is called at most
            // once; if the container never attaches, it is never called.
            val stateListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    container.removeOnAttachStateChangeListener(this)
                    adView.viewConsumer?.accept(container, childViews)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            }
            container.addOnAttachStateChangeListener(stateListener)
        }
        return view
    }

    /**
     * Defaults to createContainerView, so overriding either name supplies the media container.
     */
    open fun createContainer(): ViewGroup? {
        return createContainerView()
    }

    /** The media container as some ad cards name [createContainer]. */
    open fun createContainerView(): ViewGroup? {
        return null
    }

    open fun createActionView(): View? {
        return null
    }

    open fun createTitleView(): TextView? {
        return null
    }

    open fun createSubtitleView(): TextView? {
        return null
    }

    open fun createMessageView(): TextView? {
        return null
    }

    open fun createIconView(): ImageView? {
        return null
    }

    open fun createImageView(): ImageView? {
        return null
    }

    /**
     * Called before every hook; its result is the value createView returns.
     */
    abstract fun createContent(context: Context, container: ViewGroup, adView: AdView): View
}
