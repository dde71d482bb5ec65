/*
 * Supplies a full-size native ad layout to the shared view factory: createContent inflates the
 * layout and starts its looping animation, and each view accessor then returns a child of that
 * inflated binding.
 */
package ad.render.holder

import ad.render.binding.FullNativeAdBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.cache.holder.AdView
import app.ui.overlay.render.BaseViewFactory
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import com.airbnb.lottie.LottieDrawable

class FullNativeAdViewHolder : BaseViewFactory() {

    /**
     * Set only by createContent; reading it earlier through any accessor throws, because it is
     * lateinit.
     */
    lateinit var binding: FullNativeAdBinding

    override fun createTitleView(): TextView = binding.title

    override fun createContainer(): ViewGroup = binding.container

    override fun createImageView(): ImageView = binding.image

    override fun createSubtitleView(): TextView = binding.subtitle

    override fun createContent(context: Context, parent: ViewGroup, ad: AdView): View {
        // Inflated without attaching to parent, so the caller decides where the returned root is
        // added.
        binding = FullNativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.animation.apply {
            setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 64))
            setAnimation(Base64KeyDecoder.decrypt2(byteArrayOf(), 50))
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        return binding.root
    }

    override fun createActionView(): View = binding.action

    override fun createIconView(): ImageView = binding.icon

}
