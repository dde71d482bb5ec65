package app.gallery.swipe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.cache.holder.AdView
import app.ui.overlay.render.BaseViewFactory
import app.core.gallery.databinding.FetchConfigBlock

internal class PageViewHolder : BaseViewFactory() {
    lateinit var fetchConfigBlock: FetchConfigBlock

    override val titleView: TextView
        get() = fetchConfigBlock.pageViewTitle

    override val messageView: TextView
        get() = fetchConfigBlock.secret

    override fun createView(context: Context, parent: ViewGroup, ad: AdView): View {
        val layoutInflater = LayoutInflater.from(context)
        fetchConfigBlock = FetchConfigBlock.inflate(layoutInflater, parent, false)
        return fetchConfigBlock.root
    }

    override fun createContainer(): ViewGroup {
        return fetchConfigBlock.adParent
    }
}
