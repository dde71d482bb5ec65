/*
 * Rx mapper that unwraps a page response into its post list, calling parseMetadata() on each post
 * before returning it.
 */
package app.feed.list.ui

import io.reactivex.rxjava3.functions.Function
import app.feed.list.ui.VersionedResource as FetchConfigBlock

/**
 * Extracts items from page result
 */
object ResponseDataExtractor : Function<PageResultHolder<*>, List<Post>> {
    override fun apply(response: PageResultHolder<*>): List<Post> {
        // A null data block or null resource makes apply return an empty list; values of other
        // types make the casts throw.
        val data = response.getData() as FetchConfigBlock<*>?
        val items = data?.getResource() as List<Post>? ?: return emptyList()
        items.forEach { it.parseMetadata() }
        return items
    }
}
