/*
 * Supplies the picture-media ad layout to BaseViewFactory. createContent inflates it through
 * NewsAdTemplateBinding and stores the binding, and the create*View getters hand out that
 * binding's title, icon, message and container, returning null until createContent has run. Each
 * call replaces the stored binding, so the getters refer to the latest inflation.
 */
package ad.webview.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ad.webview.template.NewsAdTemplateBinding
import app.ads.cache.holder.AdView
import app.ui.overlay.render.BaseViewFactory
import app.ui.display.NewsLayouts

class PicAdView : BaseViewFactory() {

    override fun createTitleView(): TextView? {
        return binding?.title
    }

    var binding: NewsAdTemplateBinding? = null

    override fun createIconView(): ImageView? {
        return binding?.icon
    }


    override fun createMessageView(): TextView? {
        return binding?.message
    }

    override fun createContainer(): ViewGroup? {
        return binding?.container
    }

    override fun createContent(
        context: Context,
        parent: ViewGroup,
        data: AdView
    ): View {
        val inflater = LayoutInflater.from(context)
        // Static reads for class initialization; the values are unused.
        val initFlag = NewsAdTemplateBinding.initFlag
        val connectingState = NewsAdTemplateBinding.state
        // The false flag leaves attaching to parent to the caller, which receives the root view.
        val newBinding: NewsAdTemplateBinding = NewsAdTemplateBinding.inflateInternal(
            inflater,
            NewsLayouts.news_ad_tmpl_media_pic,
            parent, false, null
        )
        binding = newBinding
        return newBinding.root
    }
}
