/*
 * Supplies the views an ad is drawn into by inflating a CardBindingBase card and handing out its
 * parts. createContent must run first because it stores the binding; until then every create…View
 * getter returns null.
 */
package ad.webview.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.cache.holder.AdView
import app.ui.overlay.render.BaseViewFactory
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.CardBindingBase

class NewsAdSimpleView : BaseViewFactory() {
    @JvmField
    var binding: CardBindingBase? = null

    override fun createTitleView(): TextView? = binding?.titleText

    override fun createContainer(): ViewGroup? = binding?.container

    /**
     * The message slot is the card's authorText view.
     */
    override fun createMessageView(): TextView? = binding?.authorText

    override fun createContent(context: Context, parent: ViewGroup, adView: AdView): View
    {
        return CardBindingBase.inflate(LayoutInflater.from(context), parent, false).also {
            binding = it
        }.root
    }

    override fun createIconView(): ImageView? = binding?.coverImage
}
