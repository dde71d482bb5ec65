package app.gallery.ui

import app.data.model3.Page as Record
import androidx.lifecycle.Observer as ChangeObserver
import app.recycled.RecycledGalleryActivity

class ListUpdateObserver(private val host: RecycledGalleryActivity) : ChangeObserver<List<Record>> {
    override fun onChanged(value: List<Record>?) {
        host.items.clear()
        host.items.addAll(value!!)
        host.updateButtons()
    }

}
