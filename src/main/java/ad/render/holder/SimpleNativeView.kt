/*
 * Inflates a SimpleNativeBinding layout and gives the base factory its icon, title, message and
 * container views, all read from that one binding.
 */
package ad.render.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.cache.holder.AdView
import app.ui.overlay.render.BaseViewFactory
import app.ads.render.binding.SimpleNativeBinding

class SimpleNativeView() : BaseViewFactory() {

    /**
     * Set only by createContent, and reading it before then throws, so each view getter below
     * works only after createContent has run.
     */
    lateinit var binding: SimpleNativeBinding

    override fun createIconView(): ImageView { return binding.icon }

    override fun createTitleView(): TextView { return binding.title }

    override fun createMessageView(): TextView { return binding.message }

    override fun createContainer(): ViewGroup { return binding.container }

    override fun createContent(context: Context, parent: ViewGroup, ad: AdView): View {
        val inflater = LayoutInflater.from(context)
        binding  = SimpleNativeBinding.inflate(inflater, parent, false)
        return binding.getRoot()
    }

}
