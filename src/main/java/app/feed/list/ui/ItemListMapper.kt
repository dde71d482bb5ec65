/*
 * Turns a paged result into its post list, treating a missing data holder or resource as an empty
 * list, and parses each post's metadata before returning the list.
 */
package app.feed.list.ui

import io.reactivex.rxjava3.functions.Function

object ItemListMapper : Function<PageResultHolder<*>, List<Post>> {
    override fun apply(t: PageResultHolder<*>): List<Post> {
        val stringGrid = t.getData() as VersionedResource<*>?
        val items = stringGrid?.getResource() as List<Post>?
        val parsed = items ?: emptyList()
        for (post in parsed) {
            post.parseMetadata()
        }
        return parsed
    }
}
