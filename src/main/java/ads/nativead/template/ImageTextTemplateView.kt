/*
 * Builds an ad view from the image-and-text template layout. createContent inflates the layout
 * into a binding and keeps it in a field. The title, subtitle, message, icon and container
 * accessors then return views from that binding, so createContent must run before any of them.
 */
package ads.nativead.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ads.nativead.databinding.NativeTemplateBinding
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutRes
import app.ads.cache.holder.AdView
import app.ui.overlay.render.BaseViewFactory

class ImageTextTemplateView: BaseViewFactory() {
    override fun createContent(context: Context, containerView: ViewGroup, dataModel: AdView): View {
        // The false attach argument means the inflated root is not added to containerView here.
        // The root is returned, and the views come from the stored binding.
        val inflater = LayoutInflater.from(context)
        // Inflated without a binding component
        binding = NativeTemplateBinding.inflateInternal<NativeTemplateBinding>(
            inflater,
            LayoutRes.nf__ad_tmpl_image_text,
            containerView,
            false,
            null
        )
        return binding.root
    }

    override fun createTitleView(): TextView? {
        return binding.title
    }

    override fun createContainer(): ViewGroup {
        return binding.container
    }

    override fun createSubtitleView(): TextView? {
        return binding.subtitle
    }

    override fun createMessageView(): TextView? {
        return binding.message
    }

    override fun createIconView(): ImageView? {
        return binding.icon
    }

    /**
     * Only createContent sets this field, so any accessor called before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NativeTemplateBinding

}
