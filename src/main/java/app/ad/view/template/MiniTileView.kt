/*
 * Inflates the MiniTileBinding layout and serves its title, image, subtitle and message views to
 * the base factory; unlike the other templates here, it overrides no icon or container view.
 */
package app.ad.view.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.cache.holder.AdView
import app.ui.overlay.render.BaseViewFactory
import app.ads.render.binding.MiniTileBinding

class MiniTileView() : BaseViewFactory() {

    /**
     * Replaced on each createContent call, so the getters return views from the layout inflated
     * most recently.
     */
    lateinit var binding: MiniTileBinding

    override fun createTitleView(): TextView { return binding.title }

    override fun createImageView(): ImageView { return binding.image }

    override fun createSubtitleView(): TextView { return binding.subtitle }

    override fun createMessageView(): TextView { return binding.message }

    override fun createContent(context: Context, parent: ViewGroup, ad: AdView): View {
        val inflater = LayoutInflater.from(context)
        binding  = MiniTileBinding.inflate(inflater, parent, false)
        return binding.getRoot()
    }

}
