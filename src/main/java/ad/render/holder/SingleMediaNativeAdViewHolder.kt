/*
 * Exposes only the icon and container of a single-media native ad layout to the shared view
 * factory; both come from the binding that createContent inflates.
 */
package ad.render.holder

import ad.render.binding.SingleMediaNativeAdBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ads.cache.holder.AdView
import app.ui.overlay.render.BaseViewFactory

class SingleMediaNativeAdViewHolder : BaseViewFactory() {
    lateinit var binding: SingleMediaNativeAdBinding

    override fun createIconView(): ImageView {
        return binding.icon
    }

    override fun createContainer(): ViewGroup {
        return binding.container
    }

    override fun createContent(context: Context, parent: ViewGroup, ad: AdView): View {
        // Each call replaces the binding, so the accessors return views of the most recently
        // inflated layout.
        binding = SingleMediaNativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
