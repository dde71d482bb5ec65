package app.feed.list.ui

import app.feed.list.ui.TabViewBinder as FeedElement

/**
 * Base class of a feed entry with its child elements.
 */
abstract class FeedItem2(
    var headline: String,
) {
    open val description: String = ""

    open val label: String = ""

    open val footer: String = ""

    abstract val children: List<FeedElement>
    abstract val title: CharSequence
    abstract val author: CharSequence
    abstract val summary: CharSequence
    open fun bind(data: Any?) {}
}
