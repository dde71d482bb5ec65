/*
 * Supplies the views of an ad card to BaseViewFactory: createContent inflates the data-bound
 * layout and keeps its binding, and each create*View override then returns a child view from that
 * binding.
 */
package app.lock.news.screen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.overlay.render.BaseViewFactory
import app.ads.cache.holder.AdView
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutRes
import app.lock.news.screen.res.databinding.AdLog

/**
 * 广告卡片视图，通过数据绑定加载布局并提供各子视图
 */
internal class AdViewHolder : BaseViewFactory() {
    /**
     * Set only by createContent, so any create*View call made before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AdLog

    override fun createTitleView(): TextView = binding.title
    override fun createContainerView(): ViewGroup = binding.container
    override fun createImageView(): ImageView = binding.image
    override fun createIconView(): ImageView = binding.icon
    override fun createSubtitleView(): TextView = binding.subtitle
    override fun createMessageView(): TextView = binding.message

    override fun createContent(context: Context, group: ViewGroup, ad: AdView): View {
        // Inflated with attachToRoot false, so the caller must add the returned root to group
        // itself.
        binding = DataBindingUtil.inflate<AdLog>(LayoutInflater.from(context), LayoutRes.es_content_ad_view, group, false)
        return binding.root
    }
}
