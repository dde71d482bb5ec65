/*
 * Adapts a CpuFeedItem to a FeedItem2 list row. Each text field reads the source on every access:
 * the title slot shows favicon and the summary slot shows title. Null values become empty strings.
 * Tags become image-loading children once, at construction.
 */
package app.cpu.list

import app.util.codec.StringDecoder
import android.view.View
import app.core.log.Logs
import app.feed.list.ui.FeedItem2
import app.feed.list.ui.TabViewBinder
import app.feed.list.ui.UrlImageTarget
import app.util.codec.StringDecoder as Base64KeyDecoder

class CpuListItem(id: String, val source: CpuFeedItem) : FeedItem2(id) {

    override val title: CharSequence get() = source.favicon
    override val author: CharSequence get() = source.dateText
    override val summary: CharSequence get() = source.title
    override val label: String get() = source.displayName ?: ""
    override val footer: String get() = source.category ?: ""
    override val description: String get() = source.url ?: ""

    private val items: List<TabViewBinder> = run {
        source.tags?.map { UrlImageTarget(it) } ?: emptyList()
    }

    override val children: List<TabViewBinder> get() = items

    /**
     * A non-View target is ignored; otherwise the source records an impression for the view, then
     * a debug line is logged.
     */
    override fun bind(target: Any?) {
        val view = target as? View ?: return
        source.data.onImpression(view)
        Logs.scoped(StringDecoder.decode(byteArrayOf(), 68))
            .debug(Base64KeyDecoder.decode(byteArrayOf(), 205))
    }
}
