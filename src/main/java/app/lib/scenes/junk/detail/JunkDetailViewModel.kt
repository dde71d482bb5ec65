package app.lib.scenes.junk.detail

import androidx.lifecycle.MutableLiveData
import app.base.mvvm.UiEventViewModel
import app.cache.model.SyncRecord
import app.screen.model.MediaItem

/**
 * The junk detail: the scanned junk in groups by type ([groupList], a group's size in its
 * `timestamp`, open while `dirty`, all chosen while `pinned`), the rows shown ([junkList]) and the
 * size chosen for cleaning ([selectedSize]).
 */
class JunkDetailViewModel : UiEventViewModel() {
    val groupList = ArrayList<SyncRecord>()
    val junkList = MutableLiveData<List<Any>>()
    val selectedSize = MutableLiveData<Long>()
    val cleanStarted = MutableLiveData<Boolean>()

    fun calculateSize(items: List<MediaItem>): Long = items.sumOf { it.size }

    /** Shows each group, with its items while it is open, and the size of the chosen items. */
    fun updateData() {
        val rows = ArrayList<Any>()
        var size = 0L
        for (group in groupList) {
            rows.add(group)
            val items = group.items ?: continue
            if (group.dirty) {
                rows.addAll(items)
            }
            for (item in items) {
                if (item.selected) {
                    size += item.data.size
                }
            }
        }
        junkList.value = rows
        selectedSize.value = size
    }
}
