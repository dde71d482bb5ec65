/*
 * Inflates the CardBtnImageBinding layout and exposes its icon, title, message and container views
 * to the base factory through one binding that every getter shares.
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
import app.ads.render.binding.CardBtnImageBinding

class CardBtnImageView() : BaseViewFactory() {

    lateinit var binding: CardBtnImageBinding

    override fun createIconView(): ImageView { return binding.icon }

    override fun createTitleView(): TextView { return binding.title }

    override fun createMessageView(): TextView { return binding.message }

    override fun createContainer(): ViewGroup { return binding.container }

    override fun createContent(context: Context, parent: ViewGroup, ad: AdView): View {
        val inflater = LayoutInflater.from(context)
        // Passing parent with false gives the layout the parent's layout parameters without
        // attaching it, so the caller decides where the returned root goes.
        binding  = CardBtnImageBinding.inflate(inflater, parent, false)
        return binding.getRoot()
    }

}
