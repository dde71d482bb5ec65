/*
 * Copies the current selection, puts a new GalleryRemoveManager on the fragment and enqueues the
 * copy with the fragment's activity. When the manager calls back with a Record, LoadCallback
 * launches a RemoveMediaCoroutine through ScopeHelper, passing an iterator over that same copy
 * along with the record.
 */
package app.clean.document.sort

import app.clean.action.GalleryRemoveManager
import app.http.cookie.Record
import app.prefs.ScopeHelper
import app.screen.model.MediaItem
import app.screen.model.ValueConsumer
import app.selection.SelectionStore
import kotlin.jvm.internal.Ref

class ScanResultLoader(val fragment: ImgCleanFragment) : Runnable {
    val stateHolder get() = fragment

    override fun run() {
        try {
            // addAll copies the elements into a new list, so later changes to the store's
            // selection do not alter the items handed to the manager.
            val mutableList: MutableList<MediaItem> = ArrayList()
            mutableList.addAll(
                SelectionStore.getInstance().selectedItems
            )
            fragment.listener = GalleryRemoveManager()
            val recordListener: GalleryRemoveManager? = fragment.listener
            if (recordListener != null) {
                val requireActivity = fragment.requireActivity()
                recordListener.enqueue(requireActivity, mutableList, LoadCallback(this, mutableList))
            }
        } catch (e: Exception) {
        }
    }

    class LoadCallback(val loader: ScanResultLoader, val list: MutableList<out MediaItem>) :
        ValueConsumer<Record> {
        val fragment get() = loader

        override fun accept(o: Record) {
            val iteratorRef = Ref.ObjectRef<Iterator<MediaItem>>()
            iteratorRef.element = list.iterator()
            ScopeHelper.launch(RemoveMediaCoroutine(this, iteratorRef, o))
        }
    }
}
