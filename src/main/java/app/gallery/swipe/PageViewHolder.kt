/*
 * Supplies the views of a binding-inflated layout to BaseViewFactory's hooks. createContent
 * inflates the binding without attaching it to parent and stores it in fetchConfigBlock. The
 * title, message and container getters read from that binding, so they throw
 * UninitializedPropertyAccessException if called before createContent.
 */
package app.gallery.swipe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.cache.holder.AdView
import app.ui.overlay.render.BaseViewFactory
import app.gallery.ui.binding.LifeIndexes

internal class PageViewHolder : BaseViewFactory() {
    lateinit var fetchConfigBlock: LifeIndexes

    override fun createTitleView(): TextView = fetchConfigBlock.pageViewTitle

    override fun createMessageView(): TextView = fetchConfigBlock.secret

    override fun createContent(context: Context, parent: ViewGroup, ad: AdView): View {
        val layoutInflater = LayoutInflater.from(context)
        fetchConfigBlock = LifeIndexes.inflate(layoutInflater, parent, false)
        return fetchConfigBlock.root
    }

    override fun createContainer(): ViewGroup {
        return fetchConfigBlock.adParent
    }
}
