/*
 * Serves a tip-style native ad layout to the shared view factory, handing out its icon, title,
 * image and action views from the binding inflated in createContent.
 */
package ad.render.holder

import ad.render.binding.TipNativeAdBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.cache.holder.AdView
import app.ui.overlay.render.BaseViewFactory

class TipNativeAdViewHolder : BaseViewFactory() {
    lateinit var binding: TipNativeAdBinding

    override fun createIconView(): ImageView = binding.icon

    override fun createTitleView(): TextView = binding.title

    override fun createImageView(): ImageView = binding.image

    override fun createActionView(): View = binding.action

    override fun createContent(context: Context, parent: ViewGroup, ad: AdView): View {
        // The attach flag is false, so the returned root is not yet added to parent, which only
        // supplies layout parameters.
        binding = TipNativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
