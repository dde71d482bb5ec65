/*
 * Shared list of selected Page items, published through GoldLiveData; each change copies the
 * current list, edits the copy and assigns it back as a new value.
 */
package app.video.selection

import app.livedata.GoldLiveData
import app.data.model3.Page
import app.util.codec.StringDecoder as Base64KeyDecoder
import kotlin.LazyThreadSafetyMode

class VideoSelection {

    companion object {

        /**
         * Created on the first access of instance, with no synchronization.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.NONE) {
            VideoSelection()
        }

        init {
            Base64KeyDecoder.decrypt(byteArrayOf(), 210)
        }

        val instance: VideoSelection
            get() {
                return lazyInstance.value
            }

    }

    val items = GoldLiveData<List<Page>>()

    /**
     * Removes only the first equal entry; a new list is published even when the page is absent.
     */
    fun remove(page: Page) {
        val list = mutableListOf<Page>()
        items.value?.also { 
            list.addAll(it)
        }
        if (list.contains(page)) {
            list.remove(page)
        }
        items.value = list
    }

    /**
     * When selected is true the given pages are removed, and when false those not already present
     * are appended. Example: [A,B] with ([B,C], false) gives [A,B,C]; with ([A], true) it gives
     * [B].
     */
    fun setSelected(list: List<Page>, selected: Boolean) {
        val newList = mutableListOf<Page>()
        items.value?.also { 
            newList.addAll(it)
        }
        if (selected) {
            list.also { 
                newList.removeAll(it)
            }
        } else {
            list.also { 
                for (item in it) {
                    if (!newList.contains(item)) {
                        newList.add(item)
                    }
                }
            }
        }
        items.value = newList
    }
}
