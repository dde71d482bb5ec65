/*
 * Provides a news-style native ad layout to the shared view factory, exposing its title, subtitle,
 * icon and container views from one inflated binding.
 */
package ad.render.holder

import ad.render.binding.NewsNativeAdBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.cache.holder.AdView
import app.ui.overlay.render.BaseViewFactory

class NewsNativeAdViewHolder : BaseViewFactory() {
    /**
     * Assigned in createContent, which must run before any accessor, or the lateinit read throws.
     */
    lateinit var binding: NewsNativeAdBinding

    override fun createTitleView(): TextView = binding.title

    override fun createSubtitleView(): TextView = binding.subtitle

    override fun createContainer(): ViewGroup = binding.container

    override fun createIconView(): ImageView = binding.icon

    override fun createContent(context: Context, parent: ViewGroup, ad: AdView): View {
        binding = NewsNativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
