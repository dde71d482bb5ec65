/*
 * Inflates the TwoBtnImageBinding layout, exposes its icon, title, message, subtitle and container
 * views to the base factory, and sends taps on its button to an optional listener held by this
 * object.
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
import app.ads.render.binding.TwoBtnImageBinding

class TwoBtnImageView() : BaseViewFactory() {

    lateinit var binding: TwoBtnImageBinding
    /**
     * Read when a tap arrives rather than at inflation, so it can be set or changed after
     * createContent; while it is null, button taps do nothing.
     */
    var clickListener: View.OnClickListener? = null

    override fun createIconView(): ImageView { return binding.icon }

    override fun createTitleView(): TextView { return binding.title }

    override fun createMessageView(): TextView { return binding.message }

    override fun createSubtitleView(): TextView { return binding.subtitle }

    override fun createContainer(): ViewGroup { return binding.container }

    override fun createContent(context: Context, parent: ViewGroup, ad: AdView): View {
        val inflater = LayoutInflater.from(context)
        binding  = TwoBtnImageBinding.inflate(inflater, parent, false)
        // Forwards clicks on the button to the listener, if one is set.
        binding.button.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View?) {
                clickListener?.onClick(view)
            }
        })
        return binding.getRoot()
    }

}
