/*
 * Adapts a Post into the FeedItem2 shape by wrapping each of its tags as a UrlImageTarget child
 * and exposing Post fields as the item's text properties.
 */
package app.feed.list.ui

import app.feed.list.ui.UrlImageTarget as TagViewBinder

internal class TabSection(s: String, val data: Post) : FeedItem2(
    s
) {
    /**
     * Tags are wrapped once at construction, and a null tag list gives no children.
     */
    private val items = data.tags?.map { tag ->
        TagViewBinder(
            tag
        )
    } ?: emptyList()

    override val children: List<TabViewBinder>
        get() = items

    override val title: CharSequence
        get() = data.favicon

    /**
     * Nullable Post fields fall back to an empty string here and in footer and description.
     */
    override val label: String
        get() = data.displayName ?: ""

    override val summary: CharSequence
        get() = data.title

    override val author: CharSequence
        get() = data.dateText

    override val footer: String
        get() = data.category ?: ""

    override val description: String
        get() = data.url ?: ""
}
