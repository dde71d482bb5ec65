/*
 * Keeps a shared, ordered list of selected media items and publishes it through selectedLiveData
 * after every change. Each mutator first edits selectedItems and then assigns that same list to
 * selectedLiveData.value, so observers are notified even when nothing changed. The add paths
 * insert an item only if it is not already present. One instance is created lazily in the
 * companion and is reachable through instance, getInstance() or get().
 */
package app.selection

import app.livedata.GoldLiveData
import app.screen.model.MediaItem
import app.util.codec.StringDecoder as Base64KeyDecoder
import kotlin.LazyThreadSafetyMode

class SelectionStore {

    val selectedLiveData = GoldLiveData<List<MediaItem>>()
    val selectedItems = ArrayList<MediaItem>()

    companion object {
        @get:JvmName("store")
        val instance by lazy(LazyThreadSafetyMode.NONE) { SelectionStore() }
        fun getInstance(): SelectionStore = instance
        fun get(): SelectionStore = instance

        init {
            Base64KeyDecoder.decode(byteArrayOf(), 148)
        }
    }

    /**
     * Flips membership. For example, toggling a on [a, b] gives [b], and toggling a on [b] gives
     * [b, a].
     */
    fun toggle(item: MediaItem) {
        if (!selectedItems.contains(item)) {
            selectedItems.add(item)
        } else {
            selectedItems.remove(item)
        }
        selectedLiveData.value = selectedItems
    }

    fun add(item: MediaItem) {
        if (!selectedItems.contains(item)) {
            selectedItems.add(item)
        }
        selectedLiveData.value = selectedItems
    }

    fun remove(item: MediaItem) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        }
        selectedLiveData.value = selectedItems
    }

    /**
     * ArrayList.removeAll drops every element equal to one in items; items that are not selected
     * are ignored.
     */
    fun removeAll(items: List<MediaItem>) {
        selectedItems.removeAll(items)
        selectedLiveData.value = selectedItems
    }

    fun clearSelection() {
        selectedItems.clear()
        selectedLiveData.value = selectedItems
    }

    /**
     * Skips duplicates and keeps the order of first appearance. For example, with clearSelection
     * false, [a] plus [a, c] gives [a, c].
     */
    fun addAll(items: List<MediaItem>, clearSelection: Boolean) {

        if (clearSelection) {
            selectedItems.clear()
        }
        for (elem in items) {
            if (!selectedItems.contains(elem)) {
                selectedItems.add(elem)
            }
        }
        selectedLiveData.value = selectedItems
    }
}
