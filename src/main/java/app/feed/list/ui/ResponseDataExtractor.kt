package app.feed.list.ui

import oOOoo00O.o00Ooo0o.o00Ooo0o.oO0OoOo0.o000o00
import app.feed.list.ui.VersionedResource as FetchConfigBlock

/**
 * Extracts items from page result
 */
object ResponseDataExtractor : o000o00<PageResultHolder<*>, List<Post>> {
    override fun apply(response: PageResultHolder<*>): List<Post> {
        val data = response.getData() as FetchConfigBlock<*>?
        val items = data?.getResource() as List<Post>? ?: return emptyList()
        items.forEach { it.parseMetadata() }
        return items
    }
}
