/*
 * Observer that makes the host's item list match each emitted page list, clearing it first so
 * emissions never pile up, then refreshes the buttons.
 */
package app.gallery.ui

import app.data.model3.Page
import androidx.lifecycle.Observer
import app.recycled.RecycledGalleryActivity

class ListUpdateObserver(private val host: RecycledGalleryActivity) : Observer<List<Page>> {
    override fun onChanged(value: List<Page>?) {
        host.items.clear()
        host.items.addAll(value!!)
        host.updateButtons()
    }

}
