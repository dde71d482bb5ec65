/*
 * Position callback that looks up the host activity's item at that index and shows it.
 */
package app.gallery.ui

import app.ui.GalleryActivity

internal class GalleryItemLambda(private val host: GalleryActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = host.items[position]
        host.showItem(item)
    }
}
